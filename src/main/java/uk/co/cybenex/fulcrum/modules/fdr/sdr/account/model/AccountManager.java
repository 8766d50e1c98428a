package uk.co.cybenex.fulcrum.modules.fdr.sdr.account.model;

import java.util.List;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.managers.FDRBaseManager;
import uk.co.cybenex.fulcrum.core.managers.IFDRManager;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

/**
 * Every operation opens a new OLDAccountDAO for the stored user, delegates to it and closes it in
 * a finally block. SDRException passes through unchanged and FDRSystemException is wrapped in an
 * SDRException, so callers only handle SDRException.
 */
public class AccountManager extends FDRBaseManager implements IFDRManager {

  private OLDAccountDAO dao = null;
  private FDRUser user = null;

  /**
   * Creates a manager to manage the processing of the accounts.
   * 
   * @param user
   *          user that is processing the data
   */
  public AccountManager(FDRUser user) throws FDRSystemException {
    // The user is assigned before the manager is handed to initManager, so it is already set at
    // that point.
    this.user = user;
    super.initManager(this);
  }

  /**
   * Adds an account to the data
   * 
   * @param accountDO
   *          the account details
   * @return the added account
   */
  public AccountDO addAccount(AccountDO accountDO) throws SDRException {
    AccountDO retAccountDO = null;
    try {
      // The dao field is replaced on every call and never reused across calls. The finally block
      // closes whatever this field holds at that moment.
      this.dao = new OLDAccountDAO(this.user);
      retAccountDO = this.dao.insertAccount(accountDO);
    } catch (SDRException sde) {
      // Rethrown as is, so only FDRSystemException gets wrapped below.
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      // Runs on success and on failure, so the connection held by the DAO is released either way.
      if (this.dao != null) {
        this.dao.close();
        this.dao = null;
      }
    }
    return retAccountDO;
  }

  /**
   * Updates an account in the database
   * 
   * @param accountDO
   *          account details
   * @return the updated account in the system
   */
  public AccountDO updateAccount(AccountDO accountDO) throws SDRException {
    AccountDO retAccountDO = null;
    try {
      this.dao = new OLDAccountDAO(this.user);
      retAccountDO = this.dao.updateAccount(accountDO);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (this.dao != null) {
        this.dao.close();
        this.dao = null;
      }
    }
    return retAccountDO;
  }

  /**
   * 
   * Deletes an account list
   * 
   * @param accounts
   *          list of accounts
   * @return the account list of accounts that got deleted
   */
  public AccountListDO deleteAccounts(List accounts) throws SDRException {
    AccountListDO retAccountListDO = null;
    try {
      this.dao = new OLDAccountDAO(this.user);
      retAccountListDO = this.dao.deleteAccounts(accounts);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (this.dao != null) {
        this.dao.close();
        this.dao = null;
      }
    }
    return retAccountListDO;
  }

  /**
   * 
   * Deletes an account
   * 
   * @param accountDO
   *          account details
   * @return the deleted account
   */
  public AccountDO deleteAccount(AccountDO accountDO) throws SDRException {
    AccountDO retAccountDO = null;
    try {
      this.dao = new OLDAccountDAO(this.user);
      retAccountDO = this.dao.deleteAccount(accountDO, null);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (this.dao != null) {
        this.dao.close();
        this.dao = null;
      }
    }
    return retAccountDO;
  }

  /**
   * Adds an account alias to the system.
   * 
   * @param accountAliasDO
   *          Account alias details
   * @return the account alias that has been added
   */
  public AccountAliasDO addAccountAlias(AccountAliasDO accountAliasDO)
      throws SDRException {
    AccountAliasDO retAccountAliasDO = null;
    try {
      this.dao = new OLDAccountDAO(this.user);
      retAccountAliasDO = this.dao.insertAccountAlias(accountAliasDO);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (this.dao != null) {
        this.dao.close();
        this.dao = null;
      }
    }
    return retAccountAliasDO;
  }

  /**
   * Removes an account alias from the system.
   * 
   * @param accountAliasDO
   *          account alias to delete
   * @return the account alias that has been removed.
   */
  public AccountAliasDO removeAccountAlias(AccountAliasDO accountAliasDO)
      throws SDRException {
    AccountAliasDO retAccountAliasDO = null;
    try {
      this.dao = new OLDAccountDAO(this.user);
      retAccountAliasDO = this.dao.deleteAccountAlias(accountAliasDO);
    } catch (SDRException sde) {
      throw sde;
    } catch (FDRSystemException fdrse) {
      throw new SDRException(fdrse);
    } finally {
      if (this.dao != null) {
        this.dao.close();
        this.dao = null;
      }
    }
    return retAccountAliasDO;
  }

  /**
   * Cleans up members
   */
  @Override
  public void close() {
    // Only drops references. No DAO is open here because each operation has already closed its
    // own. Any call after this builds its DAO with a null user.
    this.user = null;
    this.dao = null;
  }
}

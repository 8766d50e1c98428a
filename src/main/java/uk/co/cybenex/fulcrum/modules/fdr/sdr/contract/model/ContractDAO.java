/*
 * Reads and writes contract data for Oracle and Teradata, picking the SQL text at each call from
 * DatabaseDialectUtil.getDialect(). Most reads come in pairs: one queries the live tables by
 * contract id, the other the pending authorisation copies by auth id. The process*Row methods map
 * each Row into a ContractDO or a child bean. addContract, updateContract and deleteContracts work
 * on one connection: they insert a new auth contract row, reuse its generated auth id for the
 * group, royalty and child rows and for an authorisation control record, then commit or roll back
 * together. updateContractAuth rewrites an existing pending set instead. The ContractDO carries
 * state between calls, such as the blob load flags, the auth id and the active fields.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.dataaccessobjects.IFDRDataObject;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.data.simplified.DatabaseUtil;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDAO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.authorisation.model.AuthorisationDO;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;
import java.math.BigDecimal;
import java.util.Date;
import uk.co.cybenex.fulcrum.util.ObjectFormatter;
import java.util.ArrayList;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;

/**
 * DAO for Contract
 */
public class ContractDAO extends GenericDAO {
  /**
   * One logger per DAO instance. Most methods log their entry, the exact SQL text with its bound
   * values, and their exit at debug level, so contract ids, numbers and names appear in debug
   * output.
   */
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

  /**
   * Returns every row of the contract list query as ContractDOs built by processContractRow, which
   * also reads the auth id and the count of outstanding changes. No rows gives an empty list
   * rather than null. Only the Teradata branch adds a row cap here; the Oracle constant is used
   * exactly as written.
   */
  public List<ContractDO> getContracts() {
    logger.debug("getContracts <entry>");
    List<ContractDO> contracts = new LinkedList<ContractDO>();

    // Only the two dialect branches below assign this, so for any other dialect the text stays
    // empty.
    String statementSQL = "";

    // Oracle constants are used as written, while every Teradata text in this class first goes
    // through prepareSQL from GenericDAO. The same split repeats in each query method below.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACTS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Asks for one row more than FDRBaseActionForm.maxRows, so with maxRows at 200 the prefix
      // becomes "SELECT TOP 201". The static field is read on each call, so a change to it takes
      // effect on the next query.
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT TOP "+maxRowNo;
      // The prepared constant is appended straight after the number. Its text must therefore start
      // with a space and the column list, and must not carry its own SELECT keyword.
      statementSQL = statementSQL + prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACTS);
    }

    // The logged text is the final statement, after any row cap was added.
    logger.debug("getContracts about to execute statement: [" + statementSQL + "]");
    // This findObjects form takes no bind values. The result is checked with size(), so it is
    // expected to be a list even when nothing matches.
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getContracts statement executed OK");

    // With zero rows, the empty LinkedList created at the start is returned unchanged.
    if (rows.size() > 0) {
      contracts = processContractsRows(rows);
    }

    logger.debug("getContracts <exit>");
    return contracts;
  }

  /**
   * Runs the contract search built from the fields of filter. The dialect helper returns the SQL
   * text and, as a side effect, appends one bind value to the parameters list for each condition
   * it adds. The list order therefore follows the order of the markers in the text.
   */
  public List<ContractDO> getContractsByFilteredCriteria(ContractDO filter) {
    logger.debug("getContractsByFilteredCriteria <entry>");
    List<ContractDO> contracts = new LinkedList<ContractDO>();

    // Filled by the SQL builder below, not here. It must start empty because the later duplication
    // copies whatever it holds.
    List<Object> parameters = new LinkedList<Object>();
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.getFilteredContractsSQLStatement(filter, parameters);
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Same row cap as getContracts: maxRows + 1 rows, for example TOP 201 when maxRows is 200.
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT TOP "+maxRowNo;
      // The filter is only read by the builder, and the SQL is built again on every call.
      statementSQL = statementSQL + prepareSQL(ContractSQLUtilsTeradata.getFilteredContractsSQLStatement(filter, parameters));
    }
    // the values bind the markers of the authorised branch, then the same values those of the
    // authorisation branch
    parameters.addAll(parameters);

    // The logged array already shows each value twice, in the order it is bound.
    logger.debug("getContractsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    // With a filter that adds the values [X, Y], the array bound here is [X, Y, X, Y], one value
    // per marker across both branches.
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getContractsByFilteredCriteria statement executed OK");

    // A search with no match returns the empty list from the start of the method.
    if (rows.size() > 0) {
      contracts = processContractsRows(rows);
    }

    logger.debug("getContractsByFilteredCriteria <exit>");
    return contracts;
  }

  /**
   * Lists the parties of one live contract. The contract id is bound as a string, and toString()
   * is called on it in both the log line and the bind array, so a null id throws
   * NullPointerException before the query runs.
   */
  public List<ContractPartyBean> getContractParties(ContractDO contractDO) {
    logger.debug("getContractParties <entry>");
    List<ContractPartyBean> contractParties = new LinkedList<ContractPartyBean>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_PARTIES;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_PARTIES);
    }

    logger.debug("getContractParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractId().toString() + "]");
    // A one-element String array matches the single marker of the party query.
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    // Each row becomes a ContractPartyBean. On Teradata the party ids arrive as numbers and are
    // turned into strings by the mapper.
    if (rows.size() > 0) {
      contractParties = processContractPartiesRows(rows);
    }

    logger.debug("getContractParties <exit>");
    return contractParties;
  }

  /**
   * Lists the pending parties filed under the contract's auth id. getContractAuthId() returns a
   * Long that is bound as its decimal text, so auth id 42 binds as "42". A null auth id throws
   * NullPointerException at toString().
   */
  public List<ContractPartyBean> getContractAuthParties(ContractDO contractDO) {
    logger.debug("getContractAuthParties <entry>");
    List<ContractPartyBean> contractParties = new LinkedList<ContractPartyBean>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_PARTIES;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_PARTIES);
    }

    logger.debug("getContractAuthParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractAuthId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractAuthId().toString()});
    logger.debug("getContractAuthParties statement executed OK");

    if (rows.size() > 0) {
      // The auth mapper also reads CPAA_INS_UPD_DEL_FLAG and sets each bean's action type, which
      // addContractParties later turns back into an action letter.
      contractParties = processContractAuthPartiesRows(rows);
    }

    logger.debug("getContractAuthParties <exit>");
    return contractParties;
  }

  /**
   * Lists the product rights of a live contract by contract id. Each row is mapped from its RIG_
   * columns, and a null RIG_ACTIVE is stored as an empty string.
   */
  public List<ContractRightBean> getContractRights(ContractDO contractDO) {
    logger.debug("getContractRights <entry>");
    List<ContractRightBean> contractRights = new LinkedList<ContractRightBean>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_RIGHTS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_RIGHTS);
    }

    logger.debug("getContractParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    if (rows.size() > 0) {
      contractRights = processContractRightsRows(rows);
    }

    logger.debug("getContractRights <exit>");
    return contractRights;
  }

  /**
   * Pending rights under the auth id, mapped from the RIGA_ columns together with their insert,
   * update or delete flag.
   */
  public List<ContractRightBean> getContractAuthRights(ContractDO contractDO) {
    logger.debug("getContractAuthRights <entry>");
    List<ContractRightBean> contractRights = new LinkedList<ContractRightBean>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_RIGHTS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_RIGHTS);
    }

    logger.debug("getContractAuthRights about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractAuthId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractAuthId().toString()});
    logger.debug("getContractAuthRights statement executed OK");

    if (rows.size() > 0) {
      contractRights = processContractAuthRightsRows(rows);
    }

    logger.debug("getContractAuthRights <exit>");
    return contractRights;
  }

  /**
   * Right royalty prices of a live contract, mapped by processContractRightRoyaltyPriceRow with
   * the column prefix "RRP_".
   */
  public List<ContractRightRoyaltyDO> getContractRightRoyaltyPrices(ContractDO contractDO) {
    logger.debug("getContractRightRoyaltyPrices <entry>");
    List<ContractRightRoyaltyDO> contractRightRoyaltyPrices = new LinkedList<ContractRightRoyaltyDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_RIGHT_ROYALTIES;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_RIGHT_ROYALTIES);
    }

    logger.debug("getContractParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    if (rows.size() > 0) {
      contractRightRoyaltyPrices = processContractRightRoyaltyPricesRows(rows);
    }

    logger.debug("getContractRightRoyaltyPrices <exit>");
    return contractRightRoyaltyPrices;
  }

  /**
   * Pending right royalty prices under the auth id. The mapper reads the same columns with the
   * prefix "RRPA_" and adds the action type from RRPA_INS_UPD_DEL_FLAG.
   */
  public List<ContractRightRoyaltyDO> getContractAuthRightRoyaltyPrices(ContractDO contractDO) {
    logger.debug("getContractAuthRightRoyaltyPrices <entry>");
    List<ContractRightRoyaltyDO> contractRightRoyaltyPrices = new LinkedList<ContractRightRoyaltyDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_RIGHT_ROYALTIES;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_RIGHT_ROYALTIES);
    }

    logger.debug("getContractAuthRightRoyaltyPrices about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractAuthId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractAuthId().toString()});
    logger.debug("getContractAuthRightRoyaltyPrices statement executed OK");

    if (rows.size() > 0) {
      contractRightRoyaltyPrices = processContractAuthRightRoyaltyPricesRows(rows);
    }

    logger.debug("getContractAuthRightRoyaltyPrices <exit>");
    return contractRightRoyaltyPrices;
  }

  /**
   * Unit fee rows of a live contract by contract id, mapped from the UFP_ columns. The amounts
   * come back as strings built from the BigDecimal columns.
   */
  public List<ContractRoyaltyUnitFeeDO> getContractRoyaltyUnitFees(ContractDO contractDO) {
    logger.debug("getContractRoyaltyUnitFees <entry>");
    List<ContractRoyaltyUnitFeeDO> contractRoyaltyUnitFees = new LinkedList<ContractRoyaltyUnitFeeDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_UNITS_FEES;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_UNITS_FEES);
    }

    logger.debug("getContractParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    if (rows.size() > 0) {
      contractRoyaltyUnitFees = processContractRoyaltyUnitFeesRows(rows);
    }

    logger.debug("getContractRoyaltyUnitFees <exit>");
    return contractRoyaltyUnitFees;
  }

  /**
   * Pending unit fee rows under the auth id, mapped from the UFPA_ columns with their action flag.
   */
  public List<ContractRoyaltyUnitFeeDO> getContractAuthRoyaltyUnitFees(ContractDO contractDO) {
    logger.debug("getContractAuthRoyaltyUnitFees <entry>");
    List<ContractRoyaltyUnitFeeDO> contractRoyaltyUnitFees = new LinkedList<ContractRoyaltyUnitFeeDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_UNITS_FEES;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_UNITS_FEES);
    }

    logger.debug("getContractAuthRoyaltyUnitFees about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractAuthId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractAuthId().toString()});
    logger.debug("getContractAuthRoyaltyUnitFees statement executed OK");

    if (rows.size() > 0) {
      contractRoyaltyUnitFees = processContractAuthRoyaltyUnitFeesRows(rows);
    }

    logger.debug("getContractAuthRoyaltyUnitFees <exit>");
    return contractRoyaltyUnitFees;
  }

  /**
   * Unit minimum guarantee rows of a live contract, mapped from the UMG_ columns.
   */
  public List<ContractRoyaltyUnitMinGuarDO> getContractRoyaltyUnitMinGuars(ContractDO contractDO) {
    logger.debug("getContractRoyaltyUnitMinGuars <entry>");
    List<ContractRoyaltyUnitMinGuarDO> contractRoyaltyUnitMinGuars = new LinkedList<ContractRoyaltyUnitMinGuarDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_UNITS_MIN_GUARS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_UNITS_MIN_GUARS);
    }

    logger.debug("getContractParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    if (rows.size() > 0) {
      contractRoyaltyUnitMinGuars = processContractRoyaltyUnitMinGuarsRows(rows);
    }

    logger.debug("getContractRoyaltyUnitMinGuars <exit>");
    return contractRoyaltyUnitMinGuars;
  }

  /**
   * Pending unit minimum guarantee rows under the auth id, mapped from the UMGA_ columns with
   * their action flag.
   */
  public List<ContractRoyaltyUnitMinGuarDO> getContractAuthRoyaltyUnitMinGuars(ContractDO contractDO) {
    logger.debug("getContractAuthRoyaltyUnitMinGuars <entry>");
    List<ContractRoyaltyUnitMinGuarDO> contractRoyaltyUnitMinGuars = new LinkedList<ContractRoyaltyUnitMinGuarDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_UNITS_MIN_GUARS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_UNITS_MIN_GUARS);
    }

    logger.debug("getContractAuthRoyaltyUnitMinGuars about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractAuthId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractAuthId().toString()});
    logger.debug("getContractAuthRoyaltyUnitMinGuars statement executed OK");

    if (rows.size() > 0) {
      contractRoyaltyUnitMinGuars = processContractAuthRoyaltyUnitMinGuarsRows(rows);
    }

    logger.debug("getContractAuthRoyaltyUnitMinGuars <exit>");
    return contractRoyaltyUnitMinGuars;
  }

  /**
   * Unit cap rows of a live contract, mapped from the UC_ columns.
   */
  public List<ContractRoyaltyUnitCapDO> getContractRoyaltyUnitCaps(ContractDO contractDO) {
    logger.debug("getContractRoyaltyUnitCaps <entry>");
    List<ContractRoyaltyUnitCapDO> contractRoyaltyUnitCaps = new LinkedList<ContractRoyaltyUnitCapDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_UNITS_CAPS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_UNITS_CAPS);
    }

    logger.debug("getContractParties about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    if (rows.size() > 0) {
      contractRoyaltyUnitCaps = processContractRoyaltyUnitCapsRows(rows);
    }

    logger.debug("getContractRoyaltyUnitCaps <exit>");
    return contractRoyaltyUnitCaps;
  }

  /**
   * Pending unit cap rows under the auth id, mapped from the UCA_ columns with their action flag.
   */
  public List<ContractRoyaltyUnitCapDO> getContractAuthRoyaltyUnitCaps(ContractDO contractDO) {
    logger.debug("getContractAuthRoyaltyUnitCaps <entry>");
    List<ContractRoyaltyUnitCapDO> contractRoyaltyUnitCaps = new LinkedList<ContractRoyaltyUnitCapDO>();

    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_UNITS_CAPS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_UNITS_CAPS);
    }

    logger.debug("getContractAuthRoyaltyUnitCaps about to execute statement: [" + statementSQL + " parameter:" + contractDO.getContractAuthId().toString() + "]");
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractAuthId().toString()});
    logger.debug("getContractAuthRoyaltyUnitCaps statement executed OK");

    if (rows.size() > 0) {
      contractRoyaltyUnitCaps = processContractAuthRoyaltyUnitCapsRows(rows);
    }

    logger.debug("getContractAuthRoyaltyUnitCaps <exit>");
    return contractRoyaltyUnitCaps;
  }

  /**
   * Loads one live contract by id with the short column set. Only the first row is used and any
   * further rows are ignored. Returns null when the query finds nothing. Because the mapper is
   * processContractRow, a missing CONA_AUTH_ID or AUTH_COUNT reads as 0 rather than failing.
   */
  public ContractDO getContractBasic(String contractId) {
    logger.debug("getContract <entry>");
    ContractDO contractDO = null;
    Row contractRow = null;
    // The id is bound exactly as given, so a null id is bound as null.
    String[] parameters = {contractId};
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT);
    }

    logger.debug("getContract about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
    List<Row> rows = findObjects(statementSQL, parameters);
    logger.debug("getContract statement executed OK");

    if (rows.size() > 0) {
      // rows.get(0) may itself be null, in which case the method still returns null.
      contractRow = rows.get(0);

      if (contractRow!=null) {
        contractDO = processContractRow(contractRow);
      }

      logger.debug("getContract <exit>");
      return contractDO;
    }

    // Reached only when the query returned no rows, so contractDO is still null here.
    return contractDO;
  }

  /**
   * Loads one live contract with the full column set on the caller's connection. It does not
   * commit or close that connection, and a SQLException from the query reaches the caller.
   * processContractFullRow reads the basic and extended fields but not the auth id.
   */
  public ContractDO getContractFull(Connection conn, String contractId) throws SQLException {
    logger.debug("getContractFull <entry>");
    ContractDO contractDO = null;
    Row contractRow = null;
    String[] parameters = {contractId};
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_FULL;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_FULL);
    }

    logger.debug("getContractFull about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
    // The caller's connection is passed through with the bound id.
    List<Row> rows = findObjects(conn, statementSQL, parameters);
    logger.debug("getContractFull statement executed OK");

    // No row returns null; when several rows match, the first one wins.
    if (rows.size() > 0) {
      contractRow = rows.get(0);

      if (contractRow!=null) {
        contractDO = processContractFullRow(contractRow);
      }

      logger.debug("getContractFull <exit>");
      return contractDO;
    }

    return contractDO;
  }

  /**
   * Same query and mapping as the connection overload, but without a caller connection and without
   * a checked SQLException. deleteContracts uses this form to reload each contract before writing
   * its delete request.
   */
  public ContractDO getContractFull(String contractId) {
    logger.debug("getContractFull <entry>");
    ContractDO contractDO = null;
    Row contractRow = null;
    String[] parameters = {contractId};
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_FULL;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_FULL);
    }

    logger.debug("getContractFull about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
    // Runs without a caller connection, unlike the overload above.
    List<Row> rows = findObjects(statementSQL, parameters);
    logger.debug("getContractFull statement executed OK");

    if (rows.size() > 0) {
      contractRow = rows.get(0);

      if (contractRow!=null) {
        contractDO = processContractFullRow(contractRow);
      }

      logger.debug("getContractFull <exit>");
      return contractDO;
    }

    return contractDO;
  }

	
	/**
	 * Fills the contract file bytes of contractDO from the live row, on the caller's connection.
	 * Once content is held, the load flag makes repeat calls skip the query. The flag is set only
	 * for a non-empty array, so a contract whose stored content is null or empty is queried again
	 * on every call. Zero rows returns early and leaves the DO untouched.
	 */
	public void getContractContentBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractContentBlob";
		logger.debug(methodName + " <entry>");
		
		// The contract id is read before the load check, even when no query follows.
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_CONTENT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			// Runs on the caller's connection, so inside updateContract or addContract it belongs
			// to their transaction.
			List<Row> rows = findObjects(conn, statementSQL, parameters);
		
			logger.debug(methodName + " statement executed OK");

	    	// No row: neither the file nor the flag is changed, and the exit debug line is not
	    	// written.
	    	if (rows.size() <= 0) { 
				return;
			}			

	    	// Only the first row is read. The column value must be a byte array, or the cast below
	    	// throws ClassCastException.
	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CON_CONTRACT_CONTENT"));
	
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
				     // From here on, updateContract and addContract skip the reload, and
				     // updateContractBLOBData writes these bytes to the auth row.
				     contractDO.setContractContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
    }		
	

	/**
	 * Same load as the connection overload, for callers that hold no connection. No SQLException
	 * is declared here.
	 */
	public void getContractContentBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractContentBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_CONTENT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			// Runs without the caller's connection.
			List<Row> rows = findObjects(statementSQL, parameters);
			
			logger.debug(methodName + " statement executed OK");

	    	// No row leaves the DO as it was, and the flag stays clear.
	    	if (rows.size() <= 0) { 
				return;
			}			

	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CON_CONTRACT_CONTENT"));
	
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
				     // An empty array leaves the flag clear, so a later call reads the row again.
				     contractDO.setContractContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
    }		
		

	/**
	 * Loads the letter of credit bytes from CON_LETTER_OF_CREDIT_CONTENT. It has its own load
	 * flag, independent of the contract content flag, so each file can be loaded or skipped on its
	 * own. As with the content file, an empty or null value leaves the flag clear and is fetched
	 * again next time.
	 */
	public void getContractLetterOfCreditBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			// Runs on the caller's connection, inside its transaction.
			List<Row> rows = findObjects(conn, statementSQL, parameters);
			
			logger.debug(methodName + " statement executed OK");

	    	// No row leaves both the bytes and the flag unchanged.
	    	if (rows.size() <= 0) { 
				return;
			}			

	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CON_LETTER_OF_CREDIT_CONTENT"));
	
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     // Set only when the letter of credit file has at least one byte.
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
			
		logger.debug(methodName + " <exit>");
			
		return;
			
	}	
	
	
	/**
	 * Connection-free form of the letter of credit load, with the same flag rules.
	 */
	public void getContractLetterOfCreditBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		String contractId = contractDO.getContractId();
		Row contractRow  = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractId };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(statementSQL, parameters);
			
			logger.debug(methodName + " statement executed OK");

	    	if (rows.size() <= 0) { 
				return;
			}			

	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CON_LETTER_OF_CREDIT_CONTENT"));
	
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
			
		logger.debug(methodName + " <exit>");
			
		return;
			
	}	

	
	
	/**
	 * Loads one pending contract change by auth id with the full auth column set.
	 * processContractAuthFullRow reads the CONA_ basic and extended fields, the auth id (0 when
	 * the column is null), and the contract action flag that updateContractAuth later writes back.
	 * Returns null when no row matches.
	 */
	public ContractDO getContractAuthFull(String contractAuthId)
	{
		final String methodName = "getContractAuthFull";
		logger.debug(methodName + " <entry>");		
	    	
		ContractDO contractDO = null;

		Row contractRow = null;
	    
		// The auth id arrives here as a string, unlike the Long read from the DO by the auth blob
		// loaders.
		String[] parameters = { contractAuthId };
		
		String statementSQL = "";
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_FULL; 
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_FULL);			
	    }
	
		logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
			
		logger.debug(methodName + " statement executed OK");
	    	
	    // Only the first row is mapped; when there are no rows, the null DO is returned.
	    if (rows.size() > 0) {
	    	contractRow = rows.get(0);
	    	if	(contractRow != null) {
	    		contractDO = processContractAuthFullRow(contractRow);  		
	    	}
	    
	    	logger.debug(methodName + " <exit>");

	    	return contractDO;
	    }
	    else {
	    	return contractDO;
	    }
	}
	

	/**
	 * Loads the pending contract file from CONA_CONTRACT_CONTENT by auth id, on the caller's
	 * connection. It checks and sets the same content flag as the live loaders, so once either
	 * version is loaded into this DO the other is not read. The auth id must be set, since
	 * toString() is called on the Long.
	 */
	public void getContractAuthContentBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractAuthContentBlob";
		logger.debug(methodName + " <entry>");
		
		// Read before the flag check, but only dereferenced when a query is made.
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_CONTENT_BLOB);			
			}
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			// Inside updateContractAuth this runs on its transaction's connection.
			List<Row> rows = findObjects(conn, statementSQL, parameters);
				
			logger.debug(methodName + " statement executed OK");
		
		    // No row leaves the DO holding whatever file and flag it had.
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CONA_CONTRACT_CONTENT"));
		
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
					 // Set only when the pending file has bytes, as with the live loader.
					 contractDO.setContractContentLoaded(true);
					}
				}
			}
			
			logger.debug(methodName + " <exit>");
			
			return;
			
		}		

	/**
	 * Connection-free form of the pending content load, with the same shared flag and the same
	 * auth id rule.
	 */
	public void getContractAuthContentBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractAuthContentBlob";
		logger.debug(methodName + " <entry>");
		
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isContractContentLoaded() ) {
			// Get SQL based on database type
			
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_CONTENT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_CONTENT_BLOB);			
			}		
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			// Runs without the caller's connection.
			List<Row> rows = findObjects(statementSQL, parameters);
				
			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setContractContentFile((byte[]) contractRow.get("CONA_CONTRACT_CONTENT"));
		
				// Flag the contract as loaded only if it has some content
				if	 (contractDO.getContractContentFile() != null && contractDO.getContractContentFile().length > 0) {
				     contractDO.setContractContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
		
	}		

	
	/**
	 * Loads the pending letter of credit bytes from CONA_LETTER_OF_CREDIT_CONTENT by auth id, on
	 * the caller's connection. It is guarded by the same letter of credit flag as the live loader,
	 * so either version blocks loading the other.
	 */
	public void getContractAuthLetterOfCreditBlob(Connection conn, ContractDO contractDO) throws SQLException
	{		
		final String methodName = "getContractAuthLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}			
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			// Part of the caller's transaction when called from updateContractAuth.
			List<Row> rows = findObjects(conn, statementSQL, parameters);
				
			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CONA_LETTER_OF_CREDIT_CONTENT"));
		
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
		
	}		

	
	/**
	 * Connection-free form of the pending letter of credit load.
	 */
	public void getContractAuthLetterOfCreditBlob(ContractDO contractDO)
	{		
		final String methodName = "getContractAuthLetterOfCreditBlob";
		logger.debug(methodName + " <entry>");
		
		Long contractAuthId = contractDO.getContractAuthId();
		Row contractRow = null;
		
		// Make sure we do not reload the blob
		if (!contractDO.isLetterOfCreditContentLoaded() ) {
			// Get SQL based on database type
			String[] parameters = { contractAuthId.toString() };
			
			String statementSQL = "";
			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB;
			} else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_AUTH_CONTRACT_LETTER_OF_CREDIT_BLOB);			
			}			
	
			logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
			List<Row> rows = findObjects(statementSQL, parameters);

			logger.debug(methodName + " statement executed OK");
		
		    if (rows.size() <= 0) { 
				return;
			}			

		    contractRow = rows.get(0);
		    if (contractRow != null) {
				// Get the contents of the blob			
				contractDO.setLetterOfCreditContentFile((byte[]) contractRow.get("CONA_LETTER_OF_CREDIT_CONTENT"));
		
				// Flag the letter of credit as loaded only if it has some content
				if	 (contractDO.getLetterOfCreditContentFile() != null && contractDO.getLetterOfCreditContentFile().length > 0) {
				     contractDO.setLetterOfCreditContentLoaded(true);
				}
			}
		}
		
		logger.debug(methodName + " <exit>");
		
		return;
		
	}		
	
	/**
	 * Fills the group name, start and end dates, type and status on contractDO from the group row
	 * whose id is the DO's contract group id. With no row, the group fields keep their previous
	 * values and the caller is not told.
	 */
	public void getContractGroup(ContractDO contractDO)
	{
		final String methodName = "getContractGroup";
		logger.debug(methodName + " <entry>");
		
		Row contractGroupRow = null;
		
		// The group id is bound exactly as the DO holds it, null included.
		String[] parameters = { contractDO.getContractGroupId() };
		
		String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		    statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_GROUP_FULL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_GROUP_FULL);			
		}		
	

	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
		    
		if (rows.size() > 0) {
			contractGroupRow = rows.get(0);
			
	    	// A null first row leaves the DO unchanged as well.
	    	if	(contractGroupRow != null) {
	    		processContractGroupRow(contractDO, contractGroupRow);
	    	}
	    	logger.debug(methodName + " <exit>");

	    	return;
	    }
		else {
			return;
		}
	}
	
	/**
	 * Like getContractGroup, but reads the pending group under the auth id and also records the
	 * group's insert, update or delete flag. Returns true when the query yields at least one row,
	 * even if that first row is null, and false otherwise.
	 */
	public boolean getContractAuthGroup(ContractDO contractDO)
	{
		final String methodName = "getContractAuthGroup";
		logger.debug(methodName + " <entry>");
		
		Row contractGroupRow = null;
		
		// getContractAuthId() must not be null here, or toString() throws.
		String[] parameters = { contractDO.getContractAuthId().toString() };
		
		String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		    statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_GROUP_FULL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_GROUP_FULL);			
		}		
	

	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
		    
		// The result depends only on the row count, not on whether any field was copied.
		if (rows.size() > 0) {
			contractGroupRow = rows.get(0);
			
	    	if	(contractGroupRow != null) {
	    		processContractAuthGroupRow(contractDO, contractGroupRow);
	    	}
	    	logger.debug(methodName + " <exit>");

	    	return true;
	    }
		else {
			return false;
		}
	}

	
	/**
	 * Tells whether any row matches the DO's contract group id. It runs on the caller's
	 * connection, so it is part of the write transaction. The add and update flows use it to
	 * choose between an insert request ("I") and a field-by-field comparison of the stored group.
	 */
	private boolean checkContractGroupID(Connection conn, ContractDO contractDO) throws SQLException
	{
		final String methodName = "checkContractGroupID";
		logger.debug(methodName + " <entry>");
		
		boolean bRet = true;

	    String[] parameters = { contractDO.getContractGroupId() };
		
	    String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_GROUP_CHECK_ID;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_GROUP_CHECK_ID);			
		}
	    
	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		// Runs on the same connection as the caller's earlier writes.
		List<Row> rows = findObjects(conn, statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
	    
	    // One matching row or many both give true; only an empty result gives false.
	    if (rows.size() == 0) {
	    	bRet = false;
	    }
	    	    
    	logger.debug(methodName + " <exit>");
    	
		return bRet;
	}
		
	
	/**
	 * Returns true when a group row matches the id, name, start and end dates, status and type held on
	 * the ContractDO, and false when none does. Runs on the caller's connection and lets SQLException
	 * through.
	 */
	private boolean checkContractGroupWhole(Connection conn, ContractDO contractDO) throws SQLException
	{
		final String methodName = "checkContractGroupWhole";
		logger.debug(methodName + " <entry>");
		
		// Starts true and turns false only when the query returns nothing.
		boolean bRet = true;

	    // Five values bound in marker order 1 to 5: group id, name, start date as text, status and
	    // type. The start date is passed as a string from dateToStringWithOracleFormat, or as null
	    // when the DO has none.
	    Object[] parameters = { contractDO.getContractGroupId(), 
	    		contractDO.getContractGroupName(),
	    		contractDO.getContractGroupStartDate() != null ? ApplicationUtils.dateToStringWithOracleFormat(contractDO.getContractGroupStartDate()) : null,
	    		contractDO.getContractGroupStatusId(), 
	    		contractDO.getContractGroupTypeId(),  
	    		};	    
	    	    
	    String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
	    	statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_GROUP_CHECK_ALL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_GROUP_CHECK_ALL);			
		}
		  		
	    
	    // A set end date adds a sixth condition. The Oracle clause uses marker :6 because five
	    // values come before it; the Teradata clause uses ? because it is appended after
	    // prepareSQL has already run. Both compare by calendar day: Oracle passes the column
	    // through dd-MM-yyyy text and Teradata casts it to DATE, so a stored time of day does not
	    // prevent a match. The bound string is read with the dd-MM-yyyy pattern, so
	    // dateToStringWithOracleFormat must produce that layout.
	    if	 (contractDO.getContractGroupEndDate() != null) {
	    	statementSQL = statementSQL.concat(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE
	    			? " AND to_date(to_char(CG_END_DATE, 'dd-MM-yyyy'), 'dd-MM-yyyy') = to_date( :6, 'dd-MM-yyyy') "
	    			: " AND CAST(CG_END_DATE AS DATE) = CAST( ? AS DATE FORMAT 'dd-MM-yyyy') ");
	    	// ArrayUtils.add returns a new six-element array with the end date text last; the
	    	// five-element array is not changed.
	    	parameters = ArrayUtils.add(parameters, ApplicationUtils.dateToStringWithOracleFormat(contractDO.getContractGroupEndDate()));
	    } else {
	    	// A missing end date matches only groups whose end date is also null. No value is
	    	// added, so five values are bound.
	    	statementSQL = statementSQL.concat(" AND CG_END_DATE IS NULL ");
	    }

	    
	    logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		// Runs on the caller's connection with five or six values.
		List<Row> rows = findObjects(conn, statementSQL, parameters);
	    
		logger.debug(methodName + " statement executed OK");
	    
	    // An empty result means some field differs, and the callers then write a "U" group
	    // request. Any matching row means the stored group already holds these values, and no
	    // request is written.
	    if (rows.size() == 0) {
	    	bRet = false;
	    }

	    logger.debug(methodName + " <exit>");
    	
		return bRet;
	}

	/**
	 * Loads the live contract royalty price row for the DO's contract id into the royalty fields.
	 * The active field is cleared first, so an empty royaltyActive after the call means no row was
	 * found. updateContract reads it to choose "I" for a new royalty request or "U" for a change.
	 */
	public void getContractRoyaltyPrice(ContractDO contractDO)
	{
		final String methodName = "getContractRoyaltyPrice";
		logger.debug(methodName + " <entry>");

		Row contractRoyaltyPriceRow = null;
		
		String[] parameters = { contractDO.getContractId() };
		
		String statementSQL = "";
	    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
		    statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_ROYALTY_PRICE_FULL;
	    } else 	if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
	    	statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_ROYALTY_PRICE_FULL);			
		}		
	

		logger.debug(methodName + " about to execute statement: [" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
	
		logger.debug(methodName + " statement executed OK");
		
		// Worked cases: no row leaves "" and updateContract writes "I". A row with CRO_ACTIVE "A"
		// gives "A" and "U". A row with a null CRO_ACTIVE sets null, and because "" does not equal
		// null, that also gives "U".
		contractDO.setRoyaltyActive("");
		
		if (rows.size() > 0) {
			contractRoyaltyPriceRow = rows.get(0);
			
	    	// Only the first row is mapped. The royalty id read from it is what getContractMinGuar
	    	// binds next.
	    	if	(contractRoyaltyPriceRow != null) {
	    		processContractRoyaltyPriceRow(contractDO, contractRoyaltyPriceRow);
	    	}
	    	logger.debug(methodName + " <exit>");
	    	return;
	    }
		else {
			return;
		}
	}

	/**
	 * Loads the pending royalty price under the auth id, including the action flag that
	 * updateContractAuth passes to addContractRoyaltyPriceRecord. Unlike the live loader, it does
	 * not clear royaltyActive first, so with no row the DO keeps its earlier royalty values and
	 * flag.
	 */
	public void getContractAuthRoyaltyPrice(ContractDO contractDO) {
        logger.debug("getContractAuthRoyaltyPrice <entry>");		

		Row contractRoyaltyPriceRow = null;
        
		// The auth id is bound as its decimal text and must not be null.
		String[] parameters = { contractDO.getContractAuthId().toString() };

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_ROYALTY_PRICE_FULL;
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_ROYALTY_PRICE_FULL);

		logger.debug("getContractAuthRoyaltyPrice about to execute statement: " + "[" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("getContractAuthRoyaltyPrice statement executed OK");

        if (rows.size() > 0)
        {
        	contractRoyaltyPriceRow = rows.get(0);

            // A null first row changes nothing on the DO.
            if (contractRoyaltyPriceRow != null)
            	this.processContractAuthRoyaltyPriceRow(contractDO, contractRoyaltyPriceRow);

            logger.debug("getContractAuthRoyaltyPrice <exit>");
            return;
        }		
	}

	/**
	 * Loads the live minimum guarantee for the royalty id and contract id already on the DO, so
	 * getContractRoyaltyPrice must run first to supply the royalty id. minGuaranteeActive is
	 * cleared before the lookup and stays empty when no row matches. updateContract turns that
	 * empty value into "I" and any other value into "U".
	 */
	public void getContractMinGuar(ContractDO contractDO) {
        logger.debug("getContractMinGuar <entry>");		

		Row contractMinGuarRow = null;
        
		// Bound in this order: royalty id first, contract id second, matching the two markers of
		// the query.
		String[] parameters = { contractDO.getRoyaltyId(), contractDO.getContractId() };

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_MIN_GUAR_FULL;
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_MIN_GUAR_FULL);

		logger.debug("getContractMinGuar about to execute statement: " + "[" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("getContractMinGuar statement executed OK");

		// Cleared after the query and before mapping, so only a found row can set it again.
		contractDO.setMinGuaranteeActive("");

        if (rows.size() > 0)
        {
        	contractMinGuarRow = rows.get(0);

            if (contractMinGuarRow != null)
            	this.processContractMinGuarRow(contractDO, contractMinGuarRow);

            logger.debug("getContractMinGuar <exit>");
            return;
        }		
	}

	/**
	 * Loads the pending minimum guarantee by auth id alone, including its action flag for
	 * updateContractAuth. It does not clear minGuaranteeActive, so without a row the earlier
	 * values remain.
	 */
	public void getContractAuthMinGuar(ContractDO contractDO) {
        logger.debug("getContractAuthMinGuar <entry>");		

		Row contractMinGuarRow = null;
        
		// A null auth id throws here, before any query.
		String[] parameters = { contractDO.getContractAuthId().toString() };

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACT_AUTH_MIN_GUAR_FULL;
		else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACT_AUTH_MIN_GUAR_FULL);

		logger.debug("getContractAuthMinGuar about to execute statement: " + "[" + statementSQL + " parameter:" + Arrays.toString(parameters) + "]");
		List<Row> rows = this.findObjects(statementSQL, parameters);
		logger.debug("getContractAuthMinGuar statement executed OK");

        if (rows.size() > 0)
        {
        	contractMinGuarRow = rows.get(0);

            // The row's CMGA_INS_UPD_DEL_FLAG becomes the DO's minimum guarantee action flag.
            if (contractMinGuarRow != null)
            	this.processContractAuthMinGuarRow(contractDO, contractMinGuarRow);

            logger.debug("getContractAuthMinGuar <exit>");
            return;
        }		
	}

	/**
	 * Requests deletion of each listed contract. For each one it writes a new auth contract row
	 * with action "D" and an authorisation control record; no group, royalty or child rows are
	 * written. All contracts share one connection and one commit, so a failure on any of them
	 * rolls back the requests already written for the others. Exceptions reach the caller as
	 * SDRException.
	 */
	public void deleteContracts(List<ContractDO> contracts, FDRUser user) throws SDRException {
		logger.debug("deleteContract <entry>");
		
		// Owned by this method and closed in the finally block, whatever happens.
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            // With auto-commit off, the inserts for all contracts form one transaction that ends
            // with the commit or a rollback.
            conn.setAutoCommit(false);

            ContractDO contractDO = null;
            AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

    		// On Teradata, a write lock on the authorisation control table is taken on this
    		// connection before any row is written. Oracle takes no explicit lock here.
    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

            // An empty list writes nothing and just commits.
            for (ContractDO currentContractDO : contracts) {
            	// Only the id of each passed object is used; the values written come from a fresh
            	// full read. An id with no live row yields null, and addContractRecord then throws
            	// on it, which the generic catch turns into a rollback and an SDRException.
            	contractDO = this.getContractFull(currentContractDO.getContractId());
                // The returned value is the generated CONA_AUTH_ID of the new delete request row.
                long last_seq = addContractRecord(conn, contractDO, user, "D");
                
                authDO = new AuthorisationDO();
    			authDO.setUserId(user.getUserName());

    			// Both dialects set the same table name and key column.
    			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
    			{
    				authDO.setTableName("FR_AUTH_CONTRACT");
        			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
    			}
    			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			{
    				authDO.setTableName("FR_AUTH_CONTRACT");
        			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
    			}

    			// Links the control record, as text, to the auth contract row just inserted.
    			authDO.setTableRowId(String.valueOf(last_seq));
    			// Uses the contract number of the reloaded contract, for example "Delete Record
    			// for Contract: C100.".
    			authDO.setChangeDescription("Delete Record for Contract: " + contractDO.getContractNo() + ".");
    			authDO.setAction("D");

    			// Same connection, so the control record commits or rolls back together with the
    			// auth rows.
    			authDAO.insertAuthCtlRecord(conn, authDO);
            }
            // Reached only after every contract in the list was written.
            conn.commit();
        } 
        catch (SQLException sqle) {
            // If the rollback itself fails, that failure is logged and becomes the cause of the
            // SDRException. Otherwise the original SQLException is logged and becomes the cause.
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("deleteContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }

            logger.error("deleteContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	// Other exceptions roll back as well. A failed rollback here is only logged, and the
        	// original exception becomes the cause of the SDRException.
        	logger.error("Unexpected error", e);
        	try {
        		conn.rollback();
        	} catch (SQLException sqle2) {
        		logger.error("deleteContract: ", sqle2);
        	}
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                // By the rules of finally, an exception thrown while closing replaces any
                // exception already leaving the try.
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("deleteContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("deleteContract <exit>");
	}

	/**
	 * Records a change to a live contract as a new pending version. In order, it locks (on
	 * Teradata), loads any blob not yet held, inserts the auth contract row with action "U" and
	 * saves the blobs. It then writes a group request when needed, the royalty and minimum
	 * guarantee rows, every child list, and the control record. The DO must already hold the
	 * royalty and minimum guarantee active fields from getContractRoyaltyPrice and
	 * getContractMinGuar, since they choose between insert and update.
	 */
	public void updateContract(ContractDO contractDO, FDRUser user) throws SDRException {
		logger.debug("updateContract <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            // Everything written below commits or rolls back as one unit.
            conn.setAutoCommit(false);

    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

    		// Files not yet on the DO are read from the live row on this connection, so the new
    		// auth row can carry them. A file already set and flagged on the DO is kept as it is.
    		if (!contractDO.isContractContentLoaded())
    			this.getContractContentBlob(conn, contractDO);

    		if (!contractDO.isLetterOfCreditContentLoaded())
        		this.getContractLetterOfCreditBlob(conn, contractDO);

    		AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // Returns the generated auth id. This call also overwrites the DO's input-by with the
            // acting user and its auth-by with an empty string.
            long last_seq = addContractRecord(conn, contractDO, user, "U");
            logger.debug("updateContract::seqNum::" + last_seq);
			// Every later write binds contractDO.getContractAuthId(), so this assignment must come
			// first. Without it, those writes would bind whatever auth id the DO held before.
			contractDO.setContractAuthId(last_seq);

            // The blob update finds the auth row by the new auth id, so it must follow the insert.
            // With neither file loaded it is skipped.
            if (contractDO.isContractContentLoaded() || contractDO.isLetterOfCreditContentLoaded())
            	this.updateContractBLOBData(conn, contractDO);

            // Group decision: an unknown group id gives an "I" request, a known id whose stored
            // values all match gives no request, and a known id with any difference gives a "U"
            // request.
            if (this.checkContractGroupID(conn, contractDO))
            {
            	if(!this.checkContractGroupWhole(conn, contractDO))
            		this.addContractGroupRecord(conn, contractDO, user, "U");      	
            }
            else
            	this.addContractGroupRecord(conn, contractDO, user, "I");
            
       		// Driven by the active fields loaded earlier. For example, an empty royaltyActive,
       		// left by getContractRoyaltyPrice when no royalty row exists, yields "I".
       		this.addContractRoyaltyPriceRecord(conn, contractDO, user, !"".equals(contractDO.getRoyaltyActive()) ? "U" : "I");
       		this.addContractMinGuarRecord(conn, contractDO, user, !"".equals(contractDO.getMinGuaranteeActive()) ? "U" : "I");

            // Each child list is written item by item with its own action letter. Items marked for
            // physical delete are skipped.
            this.addContractParties(conn, contractDO, user);
            this.addContractRights(conn, contractDO, user);
            this.addContractRightRoyaltyPrices(conn, contractDO, user);
            this.addContractRoyaltyUnitFees(conn, contractDO, user);
            this.addContractRoyaltyUnitMinGuars(conn, contractDO, user);
            this.addContractRoyaltyUnitCaps(conn, contractDO, user);

            authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}

			authDO.setTableRowId(String.valueOf(last_seq));
			// For example, "Update Record for Contract: C100.", using the DO's contract number.
			authDO.setChangeDescription("Update Record for Contract: " + contractDO.getContractNo() + ".");
			authDO.setAction("U");

			// Inserted last, after all the rows it refers to, inside the same transaction.
			authDAO.insertAuthCtlRecord(conn, authDO);
            // Commits the auth contract row, blobs, group, royalty, child rows and control record
            // together.
            conn.commit();
        } 
        catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("updateContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }

            logger.error("updateContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("updateContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("updateContract <exit>");
	}
	
	/**
	 * Rewrites an existing pending change in place, keyed by the auth id already on the DO. The
	 * contract row is updated with the DO's stored action flag, and every child auth row under the
	 * auth id is deleted and written again from the DO. The control record is updated rather than
	 * inserted. The royalty and minimum guarantee rows use their stored action flags instead of
	 * flags derived from the active fields.
	 */
	public void updateContractAuth(ContractDO contractDO, FDRUser user) throws SDRException {
		logger.debug("updateContractAuth <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            conn.setAutoCommit(false);

    		// Same Teradata write lock on the control table as the other write flows.
    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

    		// need BLOB data for storing on table
    		if (!contractDO.isContractContentLoaded())
    			this.getContractAuthContentBlob(conn, contractDO);

    		// Pending files are read by auth id, so the update keeps the stored bytes unless the
    		// DO already holds new ones.
    		if (!contractDO.isLetterOfCreditContentLoaded())
    	  		this.getContractAuthLetterOfCreditBlob(conn, contractDO);

    		AuthorisationDO authDO = null;
            AuthorisationDAO authDAO = new AuthorisationDAO();

            // No new auth id is created. The existing auth row is changed, and its action stays
            // the flag getContractAuthFull read, such as "I" for a pending new contract.
            this.updateContractRecord(conn, contractDO, user, contractDO.getContractActionFlag());

            if (contractDO.isContractContentLoaded() || contractDO.isLetterOfCreditContentLoaded())
            	this.updateContractBLOBData(conn, contractDO);
            
            // Deletes the group, royalty, minimum guarantee, party, right, right royalty, unit
            // fee, unit minimum guarantee and unit cap auth rows for this auth id. The inserts
            // below rebuild them from the DO, so its lists must hold the complete set of items,
            // not only the edited ones.
            this.deleteContractRelatedData(conn, contractDO);

            // The group request was just deleted above, so this decides again whether one is
            // needed.
            if (this.checkContractGroupID(conn, contractDO))
            {
            	if(!this.checkContractGroupWhole(conn, contractDO))
            		this.addContractGroupRecord(conn, contractDO, user, "U");      	
            }
            else
            	this.addContractGroupRecord(conn, contractDO, user, "I");

       		// A null flag, for example one left when no pending royalty row existed, is passed on
       		// as is. addContractRoyaltyPriceRecord then takes its full branch only when
       		// royaltyActive is non-empty.
       		this.addContractRoyaltyPriceRecord(conn, contractDO, user, contractDO.getRoyaltyActionFlag());
       		this.addContractMinGuarRecord(conn, contractDO, user, contractDO.getMinGuaranteeActionFlag());

            // Written with the same action mapping and skip rules as in updateContract.
            this.addContractParties(conn, contractDO, user);
            this.addContractRights(conn, contractDO, user);
            this.addContractRightRoyaltyPrices(conn, contractDO, user);
            this.addContractRoyaltyUnitFees(conn, contractDO, user);
            this.addContractRoyaltyUnitMinGuars(conn, contractDO, user);
            this.addContractRoyaltyUnitCaps(conn, contractDO, user);

    		authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}

			// The existing control record is identified by table name, key column and the
			// unchanged auth id. No action or description is set for this update.
			authDO.setTableRowId(String.valueOf(contractDO.getContractAuthId()));

			// no change description for auth so leave this empty

			authDAO.updateAuthCtlRecord(conn, authDO);
            // Commits the rewritten pending set and the control record update together.
            conn.commit();
        } 
        catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("updateContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }

            logger.error("updateContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	// Non-SQL failures roll back too. A failed rollback is only logged, so the original
        	// exception stays the cause.
        	try {
        		conn.rollback();
        	} catch (SQLException sqle2) {
        		logger.error("updateContract: ", sqle2);
        	}
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("updateContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("updateContract <exit>");
	}

	/**
	 * Records a new contract as a pending insert. It follows the same sequence as updateContract,
	 * but the contract, royalty and minimum guarantee requests all carry action "I".
	 */
	public void addContract(ContractDO contractDO, FDRUser user) throws SDRException {
		logger.debug("addContract <entry>");
		
		Connection conn = DatabaseUtil.getConnection();
	
        try {
            conn.setAutoCommit(false);

    		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
    			executeStatement(conn, "LOCKING TABLE " + DatabaseUserName.getGui() + ".T_UI_STATIC_AUTH_CTL FOR WRITE;");

    		// When the contract id has no live row, the blob queries find nothing and leave the DO
    		// as it is.
    		if (!contractDO.isContractContentLoaded())
    			this.getContractContentBlob(conn, contractDO);

    		if (!contractDO.isLetterOfCreditContentLoaded())
    			this.getContractLetterOfCreditBlob(conn, contractDO);

            // The new auth id is kept on the DO so that every following write is filed under it.
            long last_seq = addContractRecord(conn, contractDO, user, "I");
            logger.debug("addContract::seqNum::" + last_seq);
			contractDO.setContractAuthId(last_seq);

            if (contractDO.isContractContentLoaded() || contractDO.isLetterOfCreditContentLoaded())
            	this.updateContractBLOBData(conn, contractDO);

            if (this.checkContractGroupID(conn, contractDO))
            {
            	// A group id already known is compared with the stored group, and an exact match
            	// writes no group request.
            	if(!this.checkContractGroupWhole(conn, contractDO))
            		this.addContractGroupRecord(conn, contractDO, user, "U");      	
            }
            else
            	this.addContractGroupRecord(conn, contractDO, user, "I");

       		// A fixed "I" sends both records down the FOR_NEW_RECORD statements, which bind no
       		// input time or validity dates.
       		this.addContractRoyaltyPriceRecord(conn, contractDO, user, "I");
       		this.addContractMinGuarRecord(conn, contractDO, user, "I");

            this.addContractParties(conn, contractDO, user);
            this.addContractRights(conn, contractDO, user);
            this.addContractRightRoyaltyPrices(conn, contractDO, user);
            this.addContractRoyaltyUnitFees(conn, contractDO, user);
            this.addContractRoyaltyUnitMinGuars(conn, contractDO, user);
            this.addContractRoyaltyUnitCaps(conn, contractDO, user);

			AuthorisationDO authDO = new AuthorisationDO();
			authDO.setUserId(user.getUserName());

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}
			else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				authDO.setTableName("FR_AUTH_CONTRACT");
    			authDO.setPrimaryKeyColumn("CONA_AUTH_ID");
			}

			authDO.setTableRowId(String.valueOf(last_seq));
			authDO.setChangeDescription("Insert new Record for Contract: " + contractDO.getContractNo() + ".");
			authDO.setAction("I");

			// Created here only for this one insert.
			AuthorisationDAO authDAO = new AuthorisationDAO();
			authDAO.insertAuthCtlRecord(conn, authDO);

            // The whole new contract becomes visible to other connections only at this commit.
            conn.commit();
        } 
        catch (SQLException sqle) {
            try {
                conn.rollback();
            } catch (SQLException sqle2) {
                logger.error("addContract: ", sqle2);
                sqle2.printStackTrace();
                throw new SDRException("Unable to execute SQL statement", sqle2);
            }
            logger.error("addContract: ", sqle);
            throw new SDRException("Unable to execute SQL statement", sqle);
        } 
        catch (Exception e) {
        	logger.error("Unexpected error", e);
        	throw new SDRException("Unexpected error", e);
        }
        finally {
            /* Always close the connection. */
            if (conn != null) {
                try {
                    conn.close();
                } catch (SQLException sqle2) {
                    logger.error("addContract: ", sqle2);
                    throw new SDRException("Unable to execute SQL statement", sqle2);
                }
            }
        }
		logger.debug("addContract <exit>");
	}

	/**
	 * Maps each row, in order, to a ContractDO through processContractRow. A null row is not
	 * skipped; it yields an empty ContractDO in the list.
	 */
	private List<ContractDO> processContractsRows(List<Row> contractRows) {
		logger.debug("processContractsRows <entry>");

		List<ContractDO> contracts = new LinkedList<ContractDO>();
		ContractDO contractDO = null;
		
        for (Row contractRow : contractRows)
        {
        	contractDO = this.processContractRow(contractRow);
        	contracts.add(contractDO);
        }

        logger.debug("processContractsRows <exit>");
		return contracts;
	}	

	/**
	 * One ContractPartyBean per row, in query order; a null row gives a blank bean.
	 */
	private List<ContractPartyBean> processContractPartiesRows(List<Row> contractPartiesRows) {
		logger.debug("processContractPartiesRows <entry>");

		List<ContractPartyBean> contractParties = new LinkedList<ContractPartyBean>();
		ContractPartyBean contractPartyBean = null;
		
        for (Row contractPartyRow : contractPartiesRows)
        {
        	contractPartyBean = this.processContractPartyRow(contractPartyRow);
        	contractParties.add(contractPartyBean);
        }

        logger.debug("processContractPartiesRows <exit>");
		return contractParties;
	}	

	/**
	 * Same as processContractPartiesRows but through the auth mapper, so each bean also carries
	 * its action type.
	 */
	private List<ContractPartyBean> processContractAuthPartiesRows(List<Row> contractPartiesRows) {
		logger.debug("processContractAuthPartiesRows <entry>");

		List<ContractPartyBean> contractParties = new LinkedList<ContractPartyBean>();
		ContractPartyBean contractPartyBean = null;
		
        for (Row contractPartyRow : contractPartiesRows)
        {
        	contractPartyBean = this.processContractAuthPartyRow(contractPartyRow);
        	contractParties.add(contractPartyBean);
        }

        logger.debug("processContractAuthPartiesRows <exit>");
		return contractParties;
	}	

	/**
	 * One ContractRightBean per row, built from the RIG_ columns.
	 */
	private List<ContractRightBean> processContractRightsRows(List<Row> contractRightsRows) {
		logger.debug("processContractRightsRows <entry>");

		List<ContractRightBean> contractRights = new LinkedList<ContractRightBean>();
		ContractRightBean contractRightBean = null;
		
        for (Row contractRightRow : contractRightsRows)
        {
        	contractRightBean = this.processContractRightRow(contractRightRow);
        	contractRights.add(contractRightBean);
        }

        logger.debug("processContractRightsRows <exit>");
		return contractRights;
	}	

	/**
	 * Auth version: the RIGA_ columns plus the action type.
	 */
	private List<ContractRightBean> processContractAuthRightsRows(List<Row> contractRightsRows) {
		logger.debug("processContractAuthRightsRows <entry>");

		List<ContractRightBean> contractRights = new LinkedList<ContractRightBean>();
		ContractRightBean contractRightBean = null;
		
        for (Row contractRightRow : contractRightsRows)
        {
        	contractRightBean = this.processContractAuthRightRow(contractRightRow);
        	contractRights.add(contractRightBean);
        }

        logger.debug("processContractAuthRightsRows <exit>");
		return contractRights;
	}	

	/**
	 * Live right royalty rows. The prefix "RRP_" selects the live column names in the shared
	 * mapper.
	 */
	private List<ContractRightRoyaltyDO> processContractRightRoyaltyPricesRows(List<Row> contractRightRoyaltyPricesRows) {
		logger.debug("processContractRightRoyaltyPricesRows <entry>");

		List<ContractRightRoyaltyDO> contractRightRoyaltyPrices = new LinkedList<ContractRightRoyaltyDO>();
		ContractRightRoyaltyDO contractRightRoyaltyPriceDO = null;
		
        for (Row contractRightRoyaltyPriceRow : contractRightRoyaltyPricesRows)
        {
        	contractRightRoyaltyPriceDO = this.processContractRightRoyaltyPriceRow(contractRightRoyaltyPriceRow, "RRP_");
        	contractRightRoyaltyPrices.add(contractRightRoyaltyPriceDO);
        }

        logger.debug("processContractRightRoyaltyPricesRows <exit>");
		return contractRightRoyaltyPrices;
	}	

	/**
	 * Pending right royalty rows. The auth mapper supplies the prefix "RRPA_" and adds the action
	 * type.
	 */
	private List<ContractRightRoyaltyDO> processContractAuthRightRoyaltyPricesRows(List<Row> contractRightRoyaltyPricesRows) {
		logger.debug("processContractAuthRightRoyaltyPricesRows <entry>");

		List<ContractRightRoyaltyDO> contractRightRoyaltyPrices = new LinkedList<ContractRightRoyaltyDO>();
		ContractRightRoyaltyDO contractRightRoyaltyPriceDO = null;
		
        for (Row contractRightRoyaltyPriceRow : contractRightRoyaltyPricesRows)
        {
        	contractRightRoyaltyPriceDO = this.processContractAuthRightRoyaltyPriceRow(contractRightRoyaltyPriceRow);
        	contractRightRoyaltyPrices.add(contractRightRoyaltyPriceDO);
        }

        logger.debug("processContractAuthRightRoyaltyPricesRows <exit>");
		return contractRightRoyaltyPrices;
	}

    /**
     * One unit fee DO per row, built from the UFP_ columns in query order.
     */
    private List<ContractRoyaltyUnitFeeDO> processContractRoyaltyUnitFeesRows(List<Row> contractRoyaltyUnitFeesRows) {
        logger.debug("processContractRoyaltyUnitFeesRows <entry>");
        List<ContractRoyaltyUnitFeeDO> contractRoyaltyUnitFees = new LinkedList<ContractRoyaltyUnitFeeDO>();
        ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = null;
        for (Row contractRoyaltyUnitFeeRow : contractRoyaltyUnitFeesRows) {
            contractRoyaltyUnitFeeDO = processContractRoyaltyUnitFeeRow(contractRoyaltyUnitFeeRow);
            contractRoyaltyUnitFees.add(contractRoyaltyUnitFeeDO);
        }
        logger.debug("processContractRoyaltyUnitFeesRows <exit>");
        return contractRoyaltyUnitFees;
    }

    /**
     * Pending unit fee rows, each with its action type.
     */
    private List<ContractRoyaltyUnitFeeDO> processContractAuthRoyaltyUnitFeesRows(List<Row> contractRoyaltyUnitFeesRows) {
        logger.debug("processContractAuthRoyaltyUnitFeesRows <entry>");
        List<ContractRoyaltyUnitFeeDO> contractRoyaltyUnitFees = new LinkedList<ContractRoyaltyUnitFeeDO>();
        ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = null;
        for (Row contractRoyaltyUnitFeeRow : contractRoyaltyUnitFeesRows) {
            contractRoyaltyUnitFeeDO = processContractAuthRoyaltyUnitFeeRow(contractRoyaltyUnitFeeRow);
            contractRoyaltyUnitFees.add(contractRoyaltyUnitFeeDO);
        }
        logger.debug("processContractAuthRoyaltyUnitFeesRows <exit>");
        return contractRoyaltyUnitFees;
    }

    /**
     * Unit minimum guarantee rows built from the UMG_ columns.
     */
    private List<ContractRoyaltyUnitMinGuarDO> processContractRoyaltyUnitMinGuarsRows(List<Row> contractRoyaltyUnitMinGuarsRows) {
        logger.debug("processContractRoyaltyUnitMinGuarsRows <entry>");
        List<ContractRoyaltyUnitMinGuarDO> contractRoyaltyUnitMinGuars = new LinkedList<ContractRoyaltyUnitMinGuarDO>();
        ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = null;
        for (Row contractRoyaltyUnitMinGuarRow : contractRoyaltyUnitMinGuarsRows) {
            contractRoyaltyUnitMinGuarDO = processContractRoyaltyUnitMinGuarRow(contractRoyaltyUnitMinGuarRow);
            contractRoyaltyUnitMinGuars.add(contractRoyaltyUnitMinGuarDO);
        }
        logger.debug("processContractRoyaltyUnitMinGuarsRows <exit>");
        return contractRoyaltyUnitMinGuars;
    }

    /**
     * Pending unit minimum guarantee rows built from the UMGA_ columns, with their action types.
     */
    private List<ContractRoyaltyUnitMinGuarDO> processContractAuthRoyaltyUnitMinGuarsRows(List<Row> contractRoyaltyUnitMinGuarsRows) {
        logger.debug("processContractAuthRoyaltyUnitMinGuarsRows <entry>");
        List<ContractRoyaltyUnitMinGuarDO> contractRoyaltyUnitMinGuars = new LinkedList<ContractRoyaltyUnitMinGuarDO>();
        ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = null;
        for (Row contractRoyaltyUnitMinGuarRow : contractRoyaltyUnitMinGuarsRows) {
            contractRoyaltyUnitMinGuarDO = processContractAuthRoyaltyUnitMinGuarRow(contractRoyaltyUnitMinGuarRow);
            contractRoyaltyUnitMinGuars.add(contractRoyaltyUnitMinGuarDO);
        }
        logger.debug("processContractAuthRoyaltyUnitMinGuarsRows <exit>");
        return contractRoyaltyUnitMinGuars;
    }

    /**
     * Unit cap rows built from the UC_ columns.
     */
    private List<ContractRoyaltyUnitCapDO> processContractRoyaltyUnitCapsRows(List<Row> contractRoyaltyUnitCapsRows) {
        logger.debug("processContractRoyaltyUnitCapsRows <entry>");
        List<ContractRoyaltyUnitCapDO> contractRoyaltyUnitCaps = new LinkedList<ContractRoyaltyUnitCapDO>();
        ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = null;
        for (Row contractRoyaltyUnitCapRow : contractRoyaltyUnitCapsRows) {
            contractRoyaltyUnitCapDO = processContractRoyaltyUnitCapRow(contractRoyaltyUnitCapRow);
            contractRoyaltyUnitCaps.add(contractRoyaltyUnitCapDO);
        }
        logger.debug("processContractRoyaltyUnitCapsRows <exit>");
        return contractRoyaltyUnitCaps;
    }

    /**
     * Pending unit cap rows built from the UCA_ columns, with their action types.
     */
    private List<ContractRoyaltyUnitCapDO> processContractAuthRoyaltyUnitCapsRows(List<Row> contractRoyaltyUnitCapsRows) {
        logger.debug("processContractAuthRoyaltyUnitCapsRows <entry>");
        List<ContractRoyaltyUnitCapDO> contractRoyaltyUnitCaps = new LinkedList<ContractRoyaltyUnitCapDO>();
        ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = null;
        for (Row contractRoyaltyUnitCapRow : contractRoyaltyUnitCapsRows) {
            contractRoyaltyUnitCapDO = processContractAuthRoyaltyUnitCapRow(contractRoyaltyUnitCapRow);
            contractRoyaltyUnitCaps.add(contractRoyaltyUnitCapDO);
        }
        logger.debug("processContractAuthRoyaltyUnitCapsRows <exit>");
        return contractRoyaltyUnitCaps;
    }

    /**
     * Builds a list-view ContractDO: the basic CON_ fields plus the auth id, the number of
     * outstanding changes, and the party and currency columns that the list queries add. A null
     * row returns an empty ContractDO rather than null.
     */
    private ContractDO processContractRow(Row contractRow) {
        logger.debug("processContractRow <entry>");
        ContractDO contractDO = new ContractDO();
        if (contractRow != null) {
            processContractBasicRow(contractDO, contractRow);
            // A null CONA_AUTH_ID becomes 0, so callers see 0 rather than null when no auth id is
            // present.
            contractDO.setContractAuthId(contractRow.get("CONA_AUTH_ID") != null ? ((BigDecimal) contractRow
                    .get("CONA_AUTH_ID")).longValue() : new Long(0));
            // A null AUTH_COUNT becomes 0.
            contractDO.setOutstandingChanges(contractRow.get("AUTH_COUNT") != null ? ((BigDecimal) contractRow
                    .get("AUTH_COUNT")).intValue() : 0);

            // The party business ids are text on Oracle and numbers on Teradata, where
            // getLongString turns them into strings. Only Teradata returns the party client codes.
            // The currency comes from CRO_CU_CURRENCY_ID on Oracle but from CU_CURRENCY_ISO_CODE
            // on Teradata.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setPartyBusinessId1((String) contractRow.get("PARTY_BUSINESS_ID1"));
                contractDO.setPartyBusinessId2((String) contractRow.get("PARTY_BUSINESS_ID2"));
                contractDO.setRoyaltyCurrencyId((String) contractRow.get("CRO_CU_CURRENCY_ID"));
            } else



            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractDO.setPartyBusinessId1(getLongString((BigDecimal) contractRow.get("PARTY_BUSINESS_ID1")));
                contractDO.setPartyBusinessId2(getLongString((BigDecimal) contractRow.get("PARTY_BUSINESS_ID2")));
                contractDO.setPartyBusinessClicode1((String) contractRow.get("PARTY_BUSINESS_CLICODE1"));
                contractDO.setPartyBusinessClicode2((String) contractRow.get("PARTY_BUSINESS_CLICODE2"));
                contractDO.setRoyaltyCurrencyId((String) contractRow.get("CU_CURRENCY_ISO_CODE"));
            } 
        }
        logger.debug("processContractRow <exit>");
        return contractDO;
    }

    /**
     * Maps one live party row from its CPA_ columns; a null row gives a blank bean.
     */
    private ContractPartyBean processContractPartyRow(Row contractPartyRow) {
        logger.debug("processContractPartyRow <entry>");
        ContractPartyBean contractPartyBean = new ContractPartyBean();
        if (contractPartyRow != null) {
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPA_DELETE_TIME"));
            contractPartyBean
                    .setPartyPayToPartyPercent((BigDecimal) contractPartyRow.get("CPA_PAY_TO_PARTY_PERCENT"));

            // Party business and type ids are strings on Oracle and numeric on Teradata. Only
            // Teradata also supplies the party client code.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractPartyBean.setPartyBusinessId((String) contractPartyRow.get("CPA_PBU_PARTY_BUSINESS_ID"));
                contractPartyBean.setPartyTypeId((String) contractPartyRow.get("CPA_PT_PARTY_TYPE_ID"));
            } else



            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractPartyBean.setPartyBusinessId(getLongString((BigDecimal) contractPartyRow
                        .get("CPA_PBU_PARTY_BUSINESS_ID")));
                contractPartyBean.setPartyBusinessClientCode((String) contractPartyRow.get("PARTY_BUSINESS_CLICODE"));
                contractPartyBean
                        .setPartyTypeId(getLongString((BigDecimal) contractPartyRow.get("CPA_PT_PARTY_TYPE_ID")));
            }

            // A null active flag becomes "". addContractPartyRecord treats that as a party without
            // an active flag and writes it as a new request.
            contractPartyBean.setPartyPayFeeToParty((String) contractPartyRow.get("CPA_PAY_FEE_FROM_TO"));
            contractPartyBean.setActive(contractPartyRow.get("CPA_ACTIVE") != null ? (String) contractPartyRow
                    .get("CPA_ACTIVE") : "");
            contractPartyBean.setInputBy((String) contractPartyRow.get("CPA_INPUT_BY"));
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPA_DELETE_TIME"));
            contractPartyBean.setInputTime((Date) contractPartyRow.get("CPA_INPUT_TIME"));
            contractPartyBean.setValidFrom((Date) contractPartyRow.get("CPA_VALID_FROM"));
            contractPartyBean.setValidTo((Date) contractPartyRow.get("CPA_VALID_TO"));
            contractPartyBean.setAuthBy((String) contractPartyRow.get("CPA_AUTH_BY"));
            contractPartyBean.setAuthStatus((String) contractPartyRow.get("CPA_AUTH_STATUS"));
        }
        logger.debug("processContractPartyRow <exit>");
        return contractPartyBean;
    }

    /**
     * Maps one pending party row from its CPAA_ columns, with the same dialect split as the live
     * mapper.
     */
    private ContractPartyBean processContractAuthPartyRow(Row contractPartyRow) {
        logger.debug("processContractAuthPartyRow <entry>");
        ContractPartyBean contractPartyBean = new ContractPartyBean();
        if (contractPartyRow != null) {
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPAA_DELETE_TIME"));
            contractPartyBean.setPartyPayToPartyPercent((BigDecimal) contractPartyRow.get("CPAA_PAY_TO_PARTY_PERCENT"));

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractPartyBean.setPartyBusinessId((String) contractPartyRow.get("CPAA_PBU_PARTY_BUSINESS_ID"));
                contractPartyBean.setPartyTypeId((String) contractPartyRow.get("CPAA_PT_PARTY_TYPE_ID"));
            } else


            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractPartyBean.setPartyBusinessId(getLongString((BigDecimal) contractPartyRow
                        .get("CPAA_PBU_PARTY_BUSINESS_ID")));
                // On Teradata the auth query returns the client code under an A_ prefixed name.
                contractPartyBean.setPartyBusinessClientCode((String) contractPartyRow
                        .get("A_PARTY_BUSINESS_CLICODE"));
                contractPartyBean
                        .setPartyTypeId(getLongString((BigDecimal) contractPartyRow.get("CPAA_PT_PARTY_TYPE_ID")));
            }

            contractPartyBean.setPartyPayFeeToParty((String) contractPartyRow.get("CPAA_PAY_FEE_FROM_TO"));
            contractPartyBean.setActive(contractPartyRow.get("CPAA_ACTIVE") != null ? (String) contractPartyRow
                    .get("CPAA_ACTIVE") : "");
            contractPartyBean.setInputBy((String) contractPartyRow.get("CPAA_INPUT_BY"));
            contractPartyBean.setDeleteTime((Date) contractPartyRow.get("CPAA_DELETE_TIME"));
            contractPartyBean.setInputTime((Date) contractPartyRow.get("CPAA_INPUT_TIME"));
            contractPartyBean.setValidFrom((Date) contractPartyRow.get("CPAA_VALID_FROM"));
            contractPartyBean.setValidTo((Date) contractPartyRow.get("CPAA_VALID_TO"));
            contractPartyBean.setAuthBy((String) contractPartyRow.get("CPAA_AUTH_BY"));
            contractPartyBean.setAuthStatus((String) contractPartyRow.get("CPAA_AUTH_STATUS"));
            // Flags other than "I", "D" or "U", null included, leave the bean's action type
            // unchanged.
            String action = (String) contractPartyRow.get("CPAA_INS_UPD_DEL_FLAG");
            // Action types: 1 insert, 2 update, 4 delete
            if ("I".equals(action)) {
                contractPartyBean.setActionType(IFDRDataObject.MODE_INSERT);
            } else if ("D".equals(action)) {
                contractPartyBean.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            } else if ("U".equals(action)) {
                contractPartyBean.setActionType(IFDRDataObject.MODE_UPDATE);
            }
        }
        logger.debug("processContractAuthPartyRow <exit>");
        return contractPartyBean;
    }

    /**
     * Maps one live right row. A null row gives a blank bean.
     */
    private ContractRightBean processContractRightRow(Row contractRightRow) {
        logger.debug("processContractRightRow <entry>");
        ContractRightBean contractRightBean = new ContractRightBean();
        if (contractRightRow != null) {
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIG_DELETE_TIME"));
            contractRightBean.setRightId((String) contractRightRow.get("RIG_RIGHTS_ID"));
            contractRightBean.setRightName((String) contractRightRow.get("RIG_RIGHTS_NAME"));
            contractRightBean.setRightBrandId((String) contractRightRow.get("RIG_BRN_BRAND_ID"));
            // The product part group id becomes a Long, or null when the column is null.
            contractRightBean.setRightProductPartGroupId(contractRightRow.get("RIG_PPG_PRODUCT_PART_GROUP_ID") != null ? ((BigDecimal) contractRightRow
                    .get("RIG_PPG_PRODUCT_PART_GROUP_ID"))
                    .longValue()
                    : null);
            contractRightBean.setActive(contractRightRow.get("RIG_ACTIVE") != null ? (String) contractRightRow
                    .get("RIG_ACTIVE") : "");
            contractRightBean.setInputBy((String) contractRightRow.get("RIG_INPUT_BY"));
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIG_DELETE_TIME"));
            contractRightBean.setInputTime((Date) contractRightRow.get("RIG_INPUT_TIME"));
            contractRightBean.setValidFrom((Date) contractRightRow.get("RIG_VALID_FROM"));
            contractRightBean.setValidTo((Date) contractRightRow.get("RIG_VALID_TO"));
            contractRightBean.setAuthBy((String) contractRightRow.get("RIG_AUTH_BY"));
            contractRightBean.setAuthStatus((String) contractRightRow.get("RIG_AUTH_STATUS"));
        }
        logger.debug("processContractRightRow <exit>");
        return contractRightBean;
    }
 
    /**
     * Maps one pending right row from the RIGA_ columns.
     */
    private ContractRightBean processContractAuthRightRow(Row contractRightRow) {
        logger.debug("processContractAuthRightRow <entry>");
        ContractRightBean contractRightBean = new ContractRightBean();
        if (contractRightRow != null) {
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIGA_DELETE_TIME"));
            contractRightBean.setRightId((String) contractRightRow.get("RIGA_RIGHTS_ID"));
            contractRightBean.setRightName((String) contractRightRow.get("RIGA_RIGHTS_NAME"));
            contractRightBean.setRightBrandId((String) contractRightRow.get("RIGA_BRN_BRAND_ID"));
            contractRightBean.setRightProductPartGroupId(contractRightRow.get("RIGA_PPG_PRODUCT_PART_GROUP_ID") != null ? ((BigDecimal) contractRightRow
                    .get("RIGA_PPG_PRODUCT_PART_GROUP_ID"))
                    .longValue()
                    : null);
            contractRightBean.setActive(contractRightRow.get("RIGA_ACTIVE") != null ? (String) contractRightRow
                    .get("RIGA_ACTIVE") : "");
            contractRightBean.setInputBy((String) contractRightRow.get("RIGA_INPUT_BY"));
            contractRightBean.setDeleteTime((Date) contractRightRow.get("RIGA_DELETE_TIME"));
            contractRightBean.setInputTime((Date) contractRightRow.get("RIGA_INPUT_TIME"));
            contractRightBean.setValidFrom((Date) contractRightRow.get("RIGA_VALID_FROM"));
            contractRightBean.setValidTo((Date) contractRightRow.get("RIGA_VALID_TO"));
            contractRightBean.setAuthBy((String) contractRightRow.get("RIGA_AUTH_BY"));
            contractRightBean.setAuthStatus((String) contractRightRow.get("RIGA_AUTH_STATUS"));
            // Same flag mapping as the pending party rows.
            String action = (String) contractRightRow.get("RIGA_INS_UPD_DEL_FLAG");
            // Action types: 1 insert, 2 update, 4 delete
            if ("I".equals(action)) {
                contractRightBean.setActionType(IFDRDataObject.MODE_INSERT);
            } else if ("D".equals(action)) {
                contractRightBean.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            } else if ("U".equals(action)) {
                contractRightBean.setActionType(IFDRDataObject.MODE_UPDATE);
            }
        }
        logger.debug("processContractAuthRightRow <exit>");
        return contractRightBean;
    }

    /**
     * Full live contract: the basic and extended CON_ fields. Unlike processContractRow, it does
     * not read the auth id, so the DO keeps its default auth id.
     */
    private ContractDO processContractFullRow(Row contractRow) {
        logger.debug("processContractFullRow <entry>");
        ContractDO contractDO = new ContractDO();
        if (contractRow != null) {
            processContractBasicRow(contractDO, contractRow);
            processContractExtendedRow(contractDO, contractRow);
        }
        logger.debug("processContractFullRow <exit>");
        return contractDO;
    }

    /**
     * Full pending contract: the CONA_ basic and extended fields plus the auth id.
     */
    private ContractDO processContractAuthFullRow(Row contractRow) {
        logger.debug("processContractAuthFullRow <entry>");
        ContractDO contractDO = new ContractDO();
        if (contractRow != null) {
            processContractAuthBasicRow(contractDO, contractRow);
            processContractAuthExtendedRow(contractDO, contractRow);
            // A null CONA_AUTH_ID becomes 0, as in the list mapper.
            contractDO
                    .setContractAuthId(contractRow.get("CONA_AUTH_ID") != null ? ((BigDecimal) contractRow
                            .get("CONA_AUTH_ID")).longValue()
                            : new Long(0));
        }
        logger.debug("processContractAuthFullRow <exit>");
        return contractDO;
    }

    /**
     * Copies the CON_ basic columns onto a DO passed in by the caller. A null row changes nothing.
     */
    private void processContractBasicRow(ContractDO contractDO, Row contractRow) {
        if (contractRow != null) {
            // Read with toString(), so a numeric column gives text such as "1001", and a null
            // column gives an empty string rather than null.
            contractDO
                    .setContractId(contractRow.get("CON_CONTRACT_ID") != null ? contractRow.get("CON_CONTRACT_ID")
                            .toString() : new String());
            contractDO.setContractNo((String) contractRow.get("CON_CONTRACT_NO"));
            contractDO.setContractGroupId((String) contractRow.get("CON_CG_CONTRACT_GROUP_ID"));
            contractDO.setVersionNo((String) contractRow.get("CON_VERSION_NO"));
            contractDO.setContractStatusId(contractRow.get("CON_CS_STATUS_ID") != null ? ((BigDecimal) contractRow
                    .get("CON_CS_STATUS_ID")).longValue()
                    : null);
            contractDO.setContractName((String) contractRow.get("CON_CONTRACT_NAME"));
            contractDO.setContractStartDate((Date) contractRow.get("CON_START_DATE"));
            contractDO.setContractEndDate((Date) contractRow.get("CON_END_DATE"));
            contractDO.setActive((String) contractRow.get("CON_ACTIVE"));
            // The original active flag is a copy of the value just loaded, so later edits to
            // active leave it at the stored value.
            contractDO.setOriginalActive(contractDO.getActive());
            contractDO.setInputBy((String) contractRow.get("CON_INPUT_BY"));
            contractDO.setAuthBy((String) contractRow.get("CON_AUTH_BY"));
            contractDO.setAuthStatus((String) contractRow.get("CON_AUTH_STATUS"));
            contractDO.setInputTime((Date) contractRow.get("CON_INPUT_TIME"));
            contractDO.setValidFrom((Date) contractRow.get("CON_VALID_FROM"));
            contractDO.setValidTo((Date) contractRow.get("CON_VALID_TO"));
            contractDO.setDeleteTime((Date) contractRow.get("CON_DELETE_TIME"));
        }
    }

    /**
     * Copies the CG_ group columns onto the DO. The status id becomes a Long, or null when the
     * column is null.
     */
    private void processContractGroupRow(ContractDO contractDO, Row contractGroupRow) {
        if (contractGroupRow != null) {
            contractDO.setContractGroupName((String) contractGroupRow.get("CG_CONTRACT_GROUP_NAME"));
            contractDO.setContractGroupStartDate((Date) contractGroupRow.get("CG_START_DATE"));
            contractDO.setContractGroupEndDate((Date) contractGroupRow.get("CG_END_DATE"));
            contractDO.setContractGroupTypeId((String) contractGroupRow.get("CG_COT_TYPE_ID"));
            contractDO.setContractGroupStatusId(contractGroupRow.get("CG_CS_STATUS_ID") != null ? ((BigDecimal) contractGroupRow
                    .get("CG_CS_STATUS_ID")).longValue()
                    : null);
        }
    }

    /**
     * Auth version of the group copy. It also stores the group's insert, update or delete flag.
     */
    private void processContractAuthGroupRow(ContractDO contractDO, Row contractGroupRow) {
        if (contractGroupRow != null) {
            contractDO.setContractGroupName((String) contractGroupRow.get("CGA_CONTRACT_GROUP_NAME"));
            contractDO.setContractGroupStartDate((Date) contractGroupRow.get("CGA_START_DATE"));
            contractDO.setContractGroupEndDate((Date) contractGroupRow.get("CGA_END_DATE"));
            contractDO.setContractGroupTypeId((String) contractGroupRow.get("CGA_COT_TYPE_ID"));
            contractDO.setContractGroupStatusId(contractGroupRow.get("CGA_CS_STATUS_ID") != null ? ((BigDecimal) contractGroupRow
                    .get("CGA_CS_STATUS_ID")).longValue()
                    : null);
            contractDO.setContractGroupActionFlag((String) contractGroupRow.get("CGA_INS_UPD_DEL_FLAG"));
        }
    }

    // Private
    /**
     * Method process Contract Details (Auth Basic Details)
     */
    private void processContractAuthBasicRow(ContractDO contractDO, Row contractRow) {
        // Same field set as processContractBasicRow, read from the CONA_ columns.
        if (contractRow != null) {

            // Contract Basic Details
            contractDO.setContractId(contractRow.get("CONA_CONTRACT_ID") != null ? contractRow.get("CONA_CONTRACT_ID").toString() : new String()); // * CONA_CONTRACT_ID
            contractDO.setContractNo((String) contractRow.get("CONA_CONTRACT_NO")); // CONA_CONTRACT_NO
            contractDO.setContractGroupId((String) contractRow.get("CONA_CG_CONTRACT_GROUP_ID")); // CONA_CG_CONTRACT_GROUP_ID
            contractDO.setVersionNo((String) contractRow.get("CONA_VERSION_NO")); // CONA_VERSION_NO
            // A numeric status becomes a Long; a null column gives null.
            contractDO.setContractStatusId(contractRow.get("CONA_CS_STATUS_ID") != null ? ((BigDecimal) contractRow.get("CONA_CS_STATUS_ID")).longValue() : null); // *CONA_CS_STATUS_ID
            contractDO.setContractName((String) contractRow.get("CONA_CONTRACT_NAME")); // CONA_CONTRACT_NAME
            contractDO.setContractStartDate((Date) contractRow.get("CONA_START_DATE")); // CONA_START_DATE
            contractDO.setContractEndDate((Date) contractRow.get("CONA_END_DATE")); // CONA_END_DATE
            contractDO.setActive((String) contractRow.get("CONA_ACTIVE")); // CONA_ACTIVE
            contractDO.setOriginalActive(contractDO.getActive());

            // Auth details
            contractDO.setInputBy((String) contractRow.get("CONA_INPUT_BY")); // CONA_INPUT_BY
            contractDO.setAuthBy((String) contractRow.get("CONA_AUTH_BY")); // CONA_AUTH_BY
            contractDO.setAuthStatus((String) contractRow.get("CONA_AUTH_STATUS")); // CONA_AUTH_STATUS
            contractDO.setInputTime((Date) contractRow.get("CONA_INPUT_TIME")); // CONA_INPUT_TIME
            contractDO.setValidFrom((Date) contractRow.get("CONA_VALID_FROM")); // CONA_VALID_FROM
            contractDO.setValidTo((Date) contractRow.get("CONA_VALID_TO")); // CONA_VALID_TO
            contractDO.setDeleteTime((Date) contractRow.get("CONA_DELETE_TIME")); // CONA_DELETE_TIME
        }
    }

    /**
     * Method process Contract (Extended fields)
     */
    private void processContractExtendedRow(ContractDO contractDO, Row contractRow) {
        // Copies the extended CON_ columns. The option term period is stored as one text column
        // holding a number and an optional unit letter, and it is split here into period and type.
        if (contractRow != null) {

            // Contract extended details
            contractDO.setContractTypeId((String) contractRow.get("CON_COT_TYPE_ID")); // CON_COT_TYPE_ID
            contractDO.setContractDescription((String) contractRow.get("CON_CONTRACT_DESCRIPTION")); // CON_CONTRACT_DESCRIPTION
            contractDO.setReportingRegionId((String) contractRow.get("CON_RE_REPORTING_REGION_ID")); // CON_RE_REPORTING_REGION_ID
            contractDO.setTerritoryId((String) contractRow.get("CON_RE_TERRITORY_ID")); // CON_RE_TERRITORY_ID
            contractDO.setCountryId((String) contractRow.get("CON_CO_COUNTRY_ID")); // CON_CO_COUNTRY_ID

            // Worked cases: "12M" gives period "12" and type "M", and "2Y" gives "2" and "Y".
            // "12D" ends in a letter outside "MY", so the type becomes "" and the period stays
            // "12D". "6" has length 1, so it is kept whole and the type is left as it was. Null
            // stays null.
            String optionTermPeriod = (String) contractRow.get("CON_OPTION_TERM_PERIOD");
            if (optionTermPeriod != null && optionTermPeriod.length() > 1) {

                String optionTermPeriodType =
                        optionTermPeriod.substring(optionTermPeriod.length() - 1, optionTermPeriod.length());
                // The last character is a single letter, so "MY".contains is true only for "M" or
                // "Y".
                contractDO.setOptionTermPeriodType(("MY".contains(optionTermPeriodType) ? optionTermPeriodType : ""));
                if (!"".equals(contractDO.getOptionTermPeriodType())) {
                    contractDO.setOptionTermPeriod(optionTermPeriod.substring(0, optionTermPeriod.length() - 1));
                }
                else {
                    contractDO.setOptionTermPeriod(optionTermPeriod);
                }
            }
            else {
                contractDO.setOptionTermPeriod(optionTermPeriod); // CON_OPTION_TERM_PERIOD
            }

            // The distribution channel id becomes a Long, or null when the column is null.
            contractDO.setDistribChannelId(contractRow.get("CON_CH_DISTRIB_CHANNEL_ID") != null
                    ? ((BigDecimal) contractRow.get("CON_CH_DISTRIB_CHANNEL_ID")).longValue() : null); // *CON_CH_DISTRIB_CHANNEL_ID
            contractDO.setRightsCategoryId((String) contractRow.get("CON_RIC_RIGHTS_CATEG_ID")); // CON_RIC_RIGHTS_CATEG_ID
            contractDO.setLegalJurisId((String) contractRow.get("CON_LJ_LEGAL_JURIS_ID")); // CON_LJ_LEGAL_JURIS_ID
            contractDO.setPurchOrSaleAgreement((String) contractRow.get("CON_PURCH_OR_SALE_AGREEMENT")); // CON_PURCH_OR_SALE_AGREEMENT

            contractDO.setContractContentName((String) contractRow.get("CON_CONTRACT_FILE_NAME")); // CON_CONTRACT_FILE_NAME

            contractDO.setLetterOfCreditContentName((String) contractRow.get("CON_LOC_FILE_NAME")); // CON_LOC_FILE_NAME

            // getDoubleString turns the numeric amount into the string the DO stores.
            // convertStringToBigDecimal turns it back when the record is written.
            contractDO.setLetterOfCreditAmount(getDoubleString((BigDecimal) contractRow.get("CON_LOC_AMOUNT"))); // CON_LOC_AMOUNT
            contractDO.setLetterOfCreditValidToDate((Date) contractRow.get("CON_LOC_VALID_TO_DATE")); // CON_LOC_VALID_TO_DATE

            // On Teradata the bank fields cross over: the bank id field takes the client code
            // text, and the client code field takes the numeric id as a string. addContractRecord
            // and updateContractRecord bind the client code field on Teradata, so the numeric id
            // makes the round trip.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("CON_PL_LOC_BANK_ID")); // *CON_PL_LOC_BANK_ID
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("LOC_BANK_CLIENT_CODE")); // LOC_BANK_CLIENT_CODE
                contractDO.setLetterOfCreditBankCliCode(getLongString((BigDecimal) contractRow.get("CON_PL_LOC_BANK_ID"))); // *CON_PL_LOC_BANK_ID
            }

            contractDO.setContractExtention((String) contractRow.get("CON_CONTRACT_EXTEND")); // CON_CONTRACT_EXTEND
            contractDO.setInterestPaymentCalculation((String) contractRow.get("CON_INTEREST_PAY_CALC")); // CON_INTEREST_PAY_CALC
            contractDO.setMarketingCosts(getDoubleString((BigDecimal) contractRow.get("CON_MARKETING_COSTS"))); // CON_MARKETING_COSTS
            // A null count becomes 0, matching processContractRow.
            contractDO.setOutstandingChanges(contractRow.get("AUTH_COUNT") != null ? ((BigDecimal) contractRow.get("AUTH_COUNT")).intValue() : 0); // AUTH_COUNT
        }
    }

    /**
     * Method process Contract Details (Auth Extended Details)
     */
    private void processContractAuthExtendedRow(ContractDO contractDO, Row contractRow) {
        // Auth version of the extended read, from the CONA_ columns. It uses the same option term
        // split and bank field crossover and also stores the contract action flag used by
        // updateContractAuth.
        if (contractRow != null) {

            // Contract extended details
            contractDO.setContractTypeId((String) contractRow.get("CONA_COT_TYPE_ID")); // CONA_COT_TYPE_ID
            contractDO.setContractDescription((String) contractRow.get("CONA_CONTRACT_DESCRIPTION")); // CONA_CONTRACT_DESCRIPTION
            contractDO.setReportingRegionId((String) contractRow.get("CONA_RE_REPORTING_REGION_ID")); // CONA_RE_REPORTING_REGION_ID
            contractDO.setTerritoryId((String) contractRow.get("CONA_RE_TERRITORY_ID")); // CONA_RE_TERRITORY_ID
            contractDO.setCountryId((String) contractRow.get("CONA_CO_COUNTRY_ID")); // CONA_CO_COUNTRY_ID
            // Same split as the live read: "12M" gives "12" and "M".
            String optionTermPeriod = (String) contractRow.get("CONA_OPTION_TERM_PERIOD");
            if (optionTermPeriod != null && optionTermPeriod.length() > 1) {

                String optionTermPeriodType =
                        optionTermPeriod.substring(optionTermPeriod.length() - 1, optionTermPeriod.length());
                contractDO.setOptionTermPeriodType(("MY".contains(optionTermPeriodType) ? optionTermPeriodType : ""));
                if (!"".equals(contractDO.getOptionTermPeriodType())) {
                    contractDO.setOptionTermPeriod(optionTermPeriod.substring(0, optionTermPeriod.length() - 1));
                }
                else {
                    contractDO.setOptionTermPeriod(optionTermPeriod);
                }
            }
            else {
                contractDO.setOptionTermPeriod(optionTermPeriod); // CONA_OPTION_TERM_PERIOD
            }
            contractDO.setDistribChannelId(contractRow.get("CONA_CH_DISTRIB_CHANNEL_ID") != null
                    ? ((BigDecimal) contractRow.get("CONA_CH_DISTRIB_CHANNEL_ID")).longValue() : null); // CONA_CH_DISTRIB_CHANNEL_ID
            contractDO.setRightsCategoryId((String) contractRow.get("CONA_RIC_RIGHTS_CATEG_ID")); // CONA_RIC_RIGHTS_CATEG_ID
            contractDO.setLegalJurisId((String) contractRow.get("CONA_LJ_LEGAL_JURIS_ID")); // CONA_LJ_LEGAL_JURIS_ID
            contractDO.setPurchOrSaleAgreement((String) contractRow.get("CONA_PURCH_OR_SALE_AGREEMENT")); // CONA_PURCH_OR_SALE_AGREEMENT

            contractDO.setContractContentName((String) contractRow.get("CONA_CONTRACT_FILE_NAME")); // CONA_CONTRACT_FILE_NAME

            contractDO.setLetterOfCreditContentName((String) contractRow.get("CONA_LOC_FILE_NAME")); // CONA_LOC_FILE_NAME

            contractDO.setLetterOfCreditAmount(getDoubleString((BigDecimal) contractRow.get("CONA_LOC_AMOUNT"))); // CONA_LOC_AMOUNT
            contractDO.setLetterOfCreditValidToDate((Date) contractRow.get("CONA_LOC_VALID_TO_DATE")); // CONA_LOC_VALID_TO_DATE

            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setLetterOfCreditBankId((String) contractRow.get("CONA_PL_LOC_BANK_ID")); // *CONA_PL_LOC_BANK_ID
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                // On Teradata the bank client code comes from the A_ prefixed column of the auth
                // query.
                contractDO.setLetterOfCreditBankId((String) contractRow.get("A_LOC_BANK_CLIENT_CODE")); // A_LOC_BANK_CLIENT_CODE
                contractDO.setLetterOfCreditBankCliCode(getLongString((BigDecimal) contractRow.get("CONA_PL_LOC_BANK_ID"))); // *CONA_PL_LOC_BANK_ID
            }

            contractDO.setContractExtention((String) contractRow.get("CONA_CONTRACT_EXTEND")); // CONA_CONTRACT_EXTEND
            contractDO.setInterestPaymentCalculation((String) contractRow.get("CONA_INTEREST_PAY_CALC")); // CONA_INTEREST_PAY_CALC
            contractDO.setMarketingCosts(getDoubleString((BigDecimal) contractRow.get("CONA_MARKETING_COSTS"))); // CONA_MARKETING_COSTS
            contractDO.setOutstandingChanges(contractRow.get("AUTH_COUNT") != null ? ((BigDecimal) contractRow.get("AUTH_COUNT")).intValue() : 0); // AUTH_COUNT

            // Contract Action Flag
            contractDO.setContractActionFlag((String) contractRow.get("CONA_INS_UPD_DEL_FLAG"));
        }
    }

    /**
     * Method process Royalty Price using the database row supplied & Contract Bo
     */
    private void processContractRoyaltyPriceRow(ContractDO contractDO, Row contractRoyaltyPriceRow) {
        // Copies every CRO_ royalty column onto the DO, including royaltyId, which
        // getContractMinGuar binds. Numeric columns become strings through getDoubleString or
        // toString(). A null row changes nothing.
        if (contractRoyaltyPriceRow != null) {
            contractDO.setRoyaltyId((String) contractRoyaltyPriceRow.get("CRO_CONTROYAL_ID")); // CRO_CONTROYAL_ID
            contractDO.setRoyaltyRegionId((String) contractRoyaltyPriceRow.get("CRO_RE_REGION_ID")); // CRO_RE_REGION_ID
            contractDO.setRoyaltyRightsCategId((String) contractRoyaltyPriceRow.get("CRO_RIC_RIGHTS_CATEG_ID")); // CRO_RIC_RIGHTS_CATEG_ID
            contractDO.setRoyaltyRightsSubcategId((String) contractRoyaltyPriceRow.get("CRO_RSC_RIGHTS_SUBCATEG_ID")); // CRO_RSC_RIGHTS_SUBCATEG_ID
            // For example, a tax category of 5 becomes "5"; null stays null.
            contractDO.setRoyaltyTaxCategId(contractRoyaltyPriceRow.get("CRO_TX_TAX_CATEG_ID") != null
                    ? ((BigDecimal) contractRoyaltyPriceRow.get("CRO_TX_TAX_CATEG_ID")).toString() : null); // CRO_TX_TAX_CATEG_ID

            // The currency id column is text on Oracle and numeric on Teradata, where
            // getLongString turns it into a string.
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractDO.setRoyaltyCurrencyId((String) contractRoyaltyPriceRow.get("CRO_CU_CURRENCY_ID")); // *CRO_CU_CURRENCY_ID
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractDO.setRoyaltyCurrencyId(getLongString((BigDecimal) contractRoyaltyPriceRow.get("CRO_CU_CURRENCY_ID"))); // *CRO_CU_CURRENCY_ID
            }

            contractDO.setRoyaltyLumpSumInd((String) contractRoyaltyPriceRow.get("CRO_LUMP_SUM_IND")); // CRO_LUMP_SUM_IND
            contractDO.setRoyaltyRecurringFeeInd((String) contractRoyaltyPriceRow.get("CRO_RECURRING_FEE_IND")); // CRO_RECURRING_FEE_IND
            contractDO.setRoyaltyRecurringTimeType((String) contractRoyaltyPriceRow.get("CRO_RECURRING_TIME_TYPE")); // CRO_RECURRING_TIME_TYPE
            contractDO.setRoyaltyRecurringTimePeriod(contractRoyaltyPriceRow.get("CRO_RECURRING_TIME_PERIOD") != null
                    ? ((BigDecimal) contractRoyaltyPriceRow.get("CRO_RECURRING_TIME_PERIOD")).toString() : null); // CRO_RECURRING_TIME_PERIOD
            contractDO.setRoyaltyFocInd((String) contractRoyaltyPriceRow.get("CRO_FOC_IND")); // CRO_FOC_IND
            contractDO.setRoyaltyTryAndBuyInd((String) contractRoyaltyPriceRow.get("CRO_TRY_AND_BUY_IND")); // CRO_TRY_AND_BUY_IND
            contractDO.setRoyaltyRevenueShareInd((String) contractRoyaltyPriceRow.get("CRO_REVENUE_SHARE_IND")); // CRO_REVENUE_SHARE_IND
            contractDO.setRoyaltyNreInd((String) contractRoyaltyPriceRow.get("CRO_NRE_IND")); // CRO_NRE_IND
            contractDO.setRoyaltyPrepayInd((String) contractRoyaltyPriceRow.get("CRO_PREPAY_IND")); // CRO_PREPAY_IND
            contractDO.setRoyaltyUnitPriceInd((String) contractRoyaltyPriceRow.get("CRO_UNIT_PRICE_IND")); // CRO_UNIT_PRICE_IND
            contractDO.setRoyaltyRuleInd((String) contractRoyaltyPriceRow.get("CRO_RULE_IND")); // CRO_RULE_IND
            contractDO.setRoyaltyRuleName((String) contractRoyaltyPriceRow.get("CRO_RULE_NAME")); // CRO_RULE_NAME
            contractDO.setRoyaltyRevenueShareType((String) contractRoyaltyPriceRow.get("CRO_REVENUE_SHARE_TYPE")); // CRO_REVENUE_SHARE_TYPE
            contractDO.setRoyaltyMaintAndSuppInd((String) contractRoyaltyPriceRow.get("CRO_MAINT_AND_SUPP_IND")); // CRO_MAINT_AND_SUPP_IND
            contractDO.setRoyaltyLumpSum(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_ROYALTY_LUMP_SUM"))); // CRO_ROYALTY_LUMP_SUM
            contractDO.setRoyaltyPayOrRecSupp((String) contractRoyaltyPriceRow.get("CRO_PAY_OR_REC_SUPP")); // CRO_PAY_OR_REC_SUPP
            contractDO.setRoyaltyRevenuePercent(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_REVENUE_PERCENT"))); // CRO_REVENUE_PERCENT
            contractDO.setRoyaltyPrice(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_PRICE"))); // CRO_PRICE
            contractDO.setRoyaltyUserTriggerDesc1((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_DESC1")); // CRO_USER_TRIGGER_DESC1
            contractDO.setRoyaltyUserTriggerValue1((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_VALUE1")); // CRO_USER_TRIGGER_VALUE1
            contractDO.setRoyaltyUserTriggerDesc2((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_DESC2")); // CRO_USER_TRIGGER_DESC2
            contractDO.setRoyaltyUserTriggerValue2((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_VALUE2")); // CRO_USER_TRIGGER_VALUE2
            contractDO.setRoyaltyUserTriggerDesc3((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_DESC3")); // CRO_USER_TRIGGER_DESC3
            contractDO.setRoyaltyUserTriggerValue3((String) contractRoyaltyPriceRow.get("CRO_USER_TRIGGER_VALUE3")); // CRO_USER_TRIGGER_VALUE3
            contractDO.setRoyaltyAccountEventCode((String) contractRoyaltyPriceRow.get("CRO_ACCOUNT_EVENT_CODE")); // CRO_ACCOUNT_EVENT_CODE
            contractDO.setRoyaltyAccountSubevent((String) contractRoyaltyPriceRow.get("CRO_ACCOUNT_SUBEVENT")); // CRO_ACCOUNT_SUBEVENT
            contractDO.setRoyaltyAccountAmountType((String) contractRoyaltyPriceRow.get("CRO_ACCOUNT_AMOUNT_TYPE")); // CRO_ACCOUNT_AMOUNT_TYPE
            contractDO.setRoyaltyUnitPer(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_UNIT_PER"))); // CRO_UNIT_PER
            contractDO.setRoyaltyUnitOfMeasure((String) contractRoyaltyPriceRow.get("CRO_UOM_UNIT_OF_MEASURE")); // CRO_UOM_UNIT_OF_MEASURE
            contractDO.setRoyaltyVolumeFrom(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_VOLUME_FROM"))); // CRO_VOLUME_FROM
            contractDO.setRoyaltyVolumeTo(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_VOLUME_TO"))); // CRO_VOLUME_TO
            contractDO.setRoyaltyDateFrom((Date) contractRoyaltyPriceRow.get("CRO_DATE_FROM")); // CRO_DATE_FROM
            contractDO.setRoyaltyDateTo((Date) contractRoyaltyPriceRow.get("CRO_DATE_TO")); // CRO_DATE_TO
            contractDO.setRoyaltyContractCapAmount(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_CONTRACT_CAP_AMOUNT"))); // CRO_CONTRACT_CAP_AMOUNT
            contractDO.setRoyaltyFee(getDoubleString((BigDecimal) contractRoyaltyPriceRow.get("CRO_FEE"))); // CRO_FEE
            contractDO.setRoyaltyComment((String) contractRoyaltyPriceRow.get("CRO_COMMENT")); // CRO_COMMENT
            // Overwrites the "" set by getContractRoyaltyPrice. This value decides between "I" and
            // "U" in updateContract.
            contractDO.setRoyaltyActive((String) contractRoyaltyPriceRow.get("CRO_ACTIVE")); // CRO_ACTIVE

            // Royalty Authorisation details
            contractDO.setRoyaltyInputBy((String) contractRoyaltyPriceRow.get("CRO_INPUT_BY")); // CRO_INPUT_BY
            contractDO.setRoyaltyAuthBy((String) contractRoyaltyPriceRow.get("CRO_AUTH_BY")); // CRO_AUTH_BY
            contractDO.setRoyaltyAuthStatus((String) contractRoyaltyPriceRow.get("CRO_AUTH_STATUS")); // CRO_AUTH_STATUS
            contractDO.setRoyaltyInputTime((Date) contractRoyaltyPriceRow.get("CRO_INPUT_TIME")); // CRO_INPUT_TIME
            contractDO.setRoyaltyValidFrom((Date) contractRoyaltyPriceRow.get("CRO_VALID_FROM")); // CRO_VALID_FROM
            contractDO.setRoyaltyValidTo((Date) contractRoyaltyPriceRow.get("CRO_VALID_TO")); // CRO_VALID_TO
            contractDO.setRoyaltyDeleteTime((Date) contractRoyaltyPriceRow.get("CRO_DELETE_TIME")); // CRO_DELETE_TIME

        }
    }
	
    /**
     * Auth version of the royalty price read, from the CROA_ columns. It also stores the insert,
     * update or delete flag that updateContractAuth passes on.
     */
    private void processContractAuthRoyaltyPriceRow(ContractDO contractDO, Row contractRoyaltyPriceRow)
    {
        if (contractRoyaltyPriceRow != null)
        {
        	contractDO.setRoyaltyId((String)contractRoyaltyPriceRow.get("CROA_CONTROYAL_ID"));
        	contractDO.setRoyaltyRegionId((String)contractRoyaltyPriceRow.get("CROA_RE_REGION_ID"));
        	contractDO.setRoyaltyRightsCategId((String)contractRoyaltyPriceRow.get("CROA_RIC_RIGHTS_CATEG_ID"));
        	contractDO.setRoyaltyRightsSubcategId((String)contractRoyaltyPriceRow.get("CROA_RSC_RIGHTS_SUBCATEG_ID"));
        	// The tax category is numeric and kept as its decimal text.
        	contractDO.setRoyaltyTaxCategId(contractRoyaltyPriceRow.get("CROA_TX_TAX_CATEG_ID")!=null ?((BigDecimal)contractRoyaltyPriceRow.get("CROA_TX_TAX_CATEG_ID")).toString() : null);
        	// The currency id column is text on Oracle and numeric on Teradata
        	if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
        		contractDO.setRoyaltyCurrencyId((String)contractRoyaltyPriceRow.get("CROA_CU_CURRENCY_ID"));
            }
            else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            	contractDO.setRoyaltyCurrencyId(getLongString((BigDecimal)contractRoyaltyPriceRow.get("CROA_CU_CURRENCY_ID")));
            }

        	contractDO.setRoyaltyLumpSumInd((String)contractRoyaltyPriceRow.get("CROA_LUMP_SUM_IND"));
        	contractDO.setRoyaltyRecurringFeeInd((String)contractRoyaltyPriceRow.get("CROA_RECURRING_FEE_IND"));
        	contractDO.setRoyaltyRecurringTimeType((String)contractRoyaltyPriceRow.get("CROA_RECURRING_TIME_TYPE"));
            contractDO.setRoyaltyRecurringTimePeriod(contractRoyaltyPriceRow.get("CROA_RECURRING_TIME_PERIOD")!=null ? ((BigDecimal)contractRoyaltyPriceRow.get("CROA_RECURRING_TIME_PERIOD")).toString() : null);
        	contractDO.setRoyaltyFocInd((String)contractRoyaltyPriceRow.get("CROA_FOC_IND"));
            contractDO.setRoyaltyTryAndBuyInd((String)contractRoyaltyPriceRow.get("CROA_TRY_AND_BUY_IND"));
            contractDO.setRoyaltyRevenueShareInd((String)contractRoyaltyPriceRow.get("CROA_REVENUE_SHARE_IND"));
            contractDO.setRoyaltyNreInd((String)contractRoyaltyPriceRow.get("CROA_NRE_IND"));
            contractDO.setRoyaltyPrepayInd((String)contractRoyaltyPriceRow.get("CROA_PREPAY_IND"));
            contractDO.setRoyaltyUnitPriceInd((String)contractRoyaltyPriceRow.get("CROA_UNIT_PRICE_IND"));
            contractDO.setRoyaltyRuleInd((String)contractRoyaltyPriceRow.get("CROA_RULE_IND"));
            contractDO.setRoyaltyRuleName((String)contractRoyaltyPriceRow.get("CROA_RULE_NAME"));
            contractDO.setRoyaltyRevenueShareType((String)contractRoyaltyPriceRow.get("CROA_REVENUE_SHARE_TYPE"));
            contractDO.setRoyaltyMaintAndSuppInd((String)contractRoyaltyPriceRow.get("CROA_MAINT_AND_SUPP_IND"));
            
            contractDO.setRoyaltyLumpSum(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_ROYALTY_LUMP_SUM")));
            contractDO.setRoyaltyPayOrRecSupp((String)contractRoyaltyPriceRow.get("CROA_PAY_OR_REC_SUPP"));
            contractDO.setRoyaltyRevenuePercent(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_REVENUE_PERCENT")));
            contractDO.setRoyaltyPrice(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_PRICE")));
            
            contractDO.setRoyaltyUserTriggerDesc1((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_DESC1"));
            contractDO.setRoyaltyUserTriggerValue1((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_VALUE1"));
            contractDO.setRoyaltyUserTriggerDesc2((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_DESC2"));
            contractDO.setRoyaltyUserTriggerValue2((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_VALUE2"));
            contractDO.setRoyaltyUserTriggerDesc3((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_DESC3"));
            contractDO.setRoyaltyUserTriggerValue3((String)contractRoyaltyPriceRow.get("CROA_USER_TRIGGER_VALUE3"));
            contractDO.setRoyaltyAccountEventCode((String)contractRoyaltyPriceRow.get("CROA_ACCOUNT_EVENT_CODE"));
            contractDO.setRoyaltyAccountSubevent((String)contractRoyaltyPriceRow.get("CROA_ACCOUNT_SUBEVENT"));
            contractDO.setRoyaltyAccountAmountType((String)contractRoyaltyPriceRow.get("CROA_ACCOUNT_AMOUNT_TYPE"));
            contractDO.setRoyaltyUnitPer(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_UNIT_PER")));
            contractDO.setRoyaltyUnitOfMeasure((String)contractRoyaltyPriceRow.get("CROA_UOM_UNIT_OF_MEASURE"));
            contractDO.setRoyaltyVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_VOLUME_FROM")));
            contractDO.setRoyaltyVolumeTo(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_VOLUME_TO")));
            contractDO.setRoyaltyDateFrom((Date)contractRoyaltyPriceRow.get("CROA_DATE_FROM"));
            contractDO.setRoyaltyDateTo((Date)contractRoyaltyPriceRow.get("CROA_DATE_TO"));
            contractDO.setRoyaltyContractCapAmount(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_CONTRACT_CAP_AMOUNT")));
            contractDO.setRoyaltyFee(getDoubleString((BigDecimal)contractRoyaltyPriceRow.get("CROA_FEE")));
            contractDO.setRoyaltyComment((String)contractRoyaltyPriceRow.get("CROA_COMMENT"));

            contractDO.setRoyaltyActive((String)contractRoyaltyPriceRow.get("CROA_ACTIVE"));
            contractDO.setRoyaltyInputBy((String)contractRoyaltyPriceRow.get("CROA_INPUT_BY"));
            contractDO.setRoyaltyAuthBy((String)contractRoyaltyPriceRow.get("CROA_AUTH_BY"));
            contractDO.setRoyaltyAuthStatus((String)contractRoyaltyPriceRow.get("CROA_AUTH_STATUS"));
            contractDO.setRoyaltyInputTime((Date)contractRoyaltyPriceRow.get("CROA_INPUT_TIME"));
            contractDO.setRoyaltyValidFrom((Date)contractRoyaltyPriceRow.get("CROA_VALID_FROM"));
            contractDO.setRoyaltyValidTo((Date)contractRoyaltyPriceRow.get("CROA_VALID_TO"));
            contractDO.setRoyaltyDeleteTime((Date)contractRoyaltyPriceRow.get("CROA_DELETE_TIME"));
            // This flag becomes the action argument of addContractRoyaltyPriceRecord in
            // updateContractAuth.
            contractDO.setRoyaltyActionFlag((String)contractRoyaltyPriceRow.get("CROA_INS_UPD_DEL_FLAG"));
        }
    }
    
    /**
     * Copies the live CMG_ minimum guarantee columns; the amounts become strings through
     * getDoubleString.
     */
    private void processContractMinGuarRow(ContractDO contractDO, Row contractMinGuarRow)
    {
    	if (contractMinGuarRow != null)
        {
           	contractDO.setMinGuaranteeDateFrom((Date)contractMinGuarRow.get("CMG_DATE_FROM"));
           	contractDO.setMinGuaranteeDateTo((Date)contractMinGuarRow.get("CMG_DATE_TO"));
           	contractDO.setMinGuaranteeVolumeFrom(getDoubleString((BigDecimal)contractMinGuarRow.get("CMG_VOLUME_FROM")));
           	contractDO.setMinGuaranteeVolumeTo(getDoubleString((BigDecimal)contractMinGuarRow.get("CMG_VOLUME_TO")));
           	contractDO.setMinGuaranteeValue(getDoubleString((BigDecimal)contractMinGuarRow.get("CMG_MINIMUM_GUARANTEE")));        	
           	contractDO.setMinGuaranteeNoCrossCollateral((String)contractMinGuarRow.get("CMG_NO_CROSS_COLLATERAL"));
        	// Replaces the "" set by getContractMinGuar, so a found row makes updateContract write
        	// "U".
        	contractDO.setMinGuaranteeActive((String)contractMinGuarRow.get("CMG_ACTIVE"));
        	contractDO.setMinGuaranteeInputBy((String)contractMinGuarRow.get("CMG_INPUT_BY"));
        	contractDO.setMinGuaranteeAuthBy((String)contractMinGuarRow.get("CMG_AUTH_BY"));
        	contractDO.setMinGuaranteeAuthStatus((String)contractMinGuarRow.get("CMG_AUTH_STATUS"));
        	contractDO.setMinGuaranteeInputTime((Date)contractMinGuarRow.get("CMG_INPUT_TIME"));
        	contractDO.setMinGuaranteeValidFrom((Date)contractMinGuarRow.get("CMG_VALID_FROM"));
        	contractDO.setMinGuaranteeValidTo((Date)contractMinGuarRow.get("CMG_VALID_TO"));
        	contractDO.setMinGuaranteeDeleteTime((Date)contractMinGuarRow.get("CMG_DELETE_TIME"));
        }
    }
	
    /**
     * Auth version from the CMGA_ columns, including the action flag for updateContractAuth.
     */
    private void processContractAuthMinGuarRow(ContractDO contractDO, Row contractMinGuarRow)
    {
    	if (contractMinGuarRow != null)
        {
           	contractDO.setMinGuaranteeDateFrom((Date)contractMinGuarRow.get("CMGA_DATE_FROM"));
           	contractDO.setMinGuaranteeDateTo((Date)contractMinGuarRow.get("CMGA_DATE_TO"));
           	contractDO.setMinGuaranteeVolumeFrom(getDoubleString((BigDecimal)contractMinGuarRow.get("CMGA_VOLUME_FROM")));
           	contractDO.setMinGuaranteeVolumeTo(getDoubleString((BigDecimal)contractMinGuarRow.get("CMGA_VOLUME_TO")));
           	contractDO.setMinGuaranteeValue(getDoubleString((BigDecimal)contractMinGuarRow.get("CMGA_MINIMUM_GUARANTEE")));        	
           	contractDO.setMinGuaranteeNoCrossCollateral((String)contractMinGuarRow.get("CMGA_NO_CROSS_COLLATERAL"));
        	contractDO.setMinGuaranteeActive((String)contractMinGuarRow.get("CMGA_ACTIVE"));
        	contractDO.setMinGuaranteeInputBy((String)contractMinGuarRow.get("CMGA_INPUT_BY"));
        	contractDO.setMinGuaranteeAuthBy((String)contractMinGuarRow.get("CMGA_AUTH_BY"));
        	contractDO.setMinGuaranteeAuthStatus((String)contractMinGuarRow.get("CMGA_AUTH_STATUS"));
        	contractDO.setMinGuaranteeInputTime((Date)contractMinGuarRow.get("CMGA_INPUT_TIME"));
        	contractDO.setMinGuaranteeValidFrom((Date)contractMinGuarRow.get("CMGA_VALID_FROM"));
        	contractDO.setMinGuaranteeValidTo((Date)contractMinGuarRow.get("CMGA_VALID_TO"));
        	contractDO.setMinGuaranteeDeleteTime((Date)contractMinGuarRow.get("CMGA_DELETE_TIME"));
        	// Passed by updateContractAuth to addContractMinGuarRecord as its action.
        	contractDO.setMinGuaranteeActionFlag((String)contractMinGuarRow.get("CMGA_INS_UPD_DEL_FLAG"));
        }
    }

    /**
     * This method gets a row and returns a ContractRightRoyaltyDO built from its columns named
     * with the given prefix: RRP_ for the live table, RRPA_ for the authorisation copy.
     *
     * @param contractRightRoyaltyPriceRow the row to read, may be null
     * @param prefix the column prefix, "RRP_" or "RRPA_"
     * @return ContractRightRoyaltyDO
     */
    private ContractRightRoyaltyDO processContractRightRoyaltyPriceRow(Row contractRightRoyaltyPriceRow, String prefix)
    {
        logger.debug("processContractRightRoyaltyPriceRow <entry>");

        ContractRightRoyaltyDO contractRightRoyaltyDO = new ContractRightRoyaltyDO();

        if (contractRightRoyaltyPriceRow != null) {

            // Every column name is the prefix plus a fixed suffix, so "RRP_" reads
            // RRP_RIGHTROYAL_ID and "RRPA_" reads RRPA_RIGHTROYAL_ID. Both queries must therefore
            // use identical suffixes.
            contractRightRoyaltyDO.setRightRoyaltyId((String) contractRightRoyaltyPriceRow.get(prefix + "RIGHTROYAL_ID"));

            contractRightRoyaltyDO.setRightRoyaltyRightId((String) contractRightRoyaltyPriceRow.get(prefix + "RIG_RIGHTS_ID"));
            contractRightRoyaltyDO.setRightRoyaltyRegionId((String) contractRightRoyaltyPriceRow.get(prefix + "RE_REGION_ID"));
            contractRightRoyaltyDO.setRightRoyaltyRightsCategId((String) contractRightRoyaltyPriceRow.get(prefix + "RIC_RIGHTS_CATEG_ID"));
            contractRightRoyaltyDO.setRightRoyaltyRightsSubcategId((String) contractRightRoyaltyPriceRow.get(prefix + "RSC_RIGHTS_SUBCATEG_ID"));
            contractRightRoyaltyDO.setRightRoyaltyFormatId((String) contractRightRoyaltyPriceRow.get(prefix + "FOR_FORMAT_ID"));
            // Channel and tax category ids are numeric in both dialects and become strings through
            // getLongString.
            contractRightRoyaltyDO.setRightRoyaltyChannelId(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "CH_CHANNEL_ID")));
            contractRightRoyaltyDO.setRightRoyaltyTaxCategId(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "TX_TAX_CATEG_ID")));

            // The currency id column is a string on Oracle and a number on Teradata
            if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
                contractRightRoyaltyDO.setRightRoyaltyCurrencyId((String) contractRightRoyaltyPriceRow.get(prefix + "CU_CURRENCY_ID"));
            } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
                contractRightRoyaltyDO.setRightRoyaltyCurrencyId(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "CU_CURRENCY_ID")));
            }

            contractRightRoyaltyDO.setRightRoyaltyLumpSumInd((String) contractRightRoyaltyPriceRow.get(prefix + "LUMP_SUM_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRecurringFeeInd((String) contractRightRoyaltyPriceRow.get(prefix + "RECURRING_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRecurringTimeType((String) contractRightRoyaltyPriceRow.get(prefix + "RECURRING_TIME_TYPE"));
            // The recurring time period is numeric and is read as a whole number string.
            contractRightRoyaltyDO.setRightRoyaltyRecurringTimePeriod(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "RECURRING_TIME_PERIOD")));
            contractRightRoyaltyDO.setRightRoyaltyFocInd((String) contractRightRoyaltyPriceRow.get(prefix + "FOC_IND"));
            contractRightRoyaltyDO.setRightRoyaltyTryAndBuyInd((String) contractRightRoyaltyPriceRow.get(prefix + "TRY_AND_BUY_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRevenueShareFeeInd((String) contractRightRoyaltyPriceRow.get(prefix + "REVENUE_SHARE_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyNreFeeInd((String) contractRightRoyaltyPriceRow.get(prefix + "NRE_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyPrepayFeeInd((String) contractRightRoyaltyPriceRow.get(prefix + "PREPAY_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyUnitFeeInd((String) contractRightRoyaltyPriceRow.get(prefix + "UNIT_FEE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRuleInd((String) contractRightRoyaltyPriceRow.get(prefix + "RULE_IND"));
            contractRightRoyaltyDO.setRightRoyaltyRuleName((String) contractRightRoyaltyPriceRow.get(prefix + "RULE_NAME"));
            contractRightRoyaltyDO.setRightRoyaltyRevenueShareFeeType((String) contractRightRoyaltyPriceRow.get(prefix + "REVENUE_SHARE_FEE_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyMaintAndSuppInd((String) contractRightRoyaltyPriceRow.get(prefix + "MAINT_AND_SUPP_IND"));
            contractRightRoyaltyDO.setRightRoyaltyLumpSumFee(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "LUMP_SUM_FEE")));
            contractRightRoyaltyDO.setRightRoyaltyPayOrRecSupp((String) contractRightRoyaltyPriceRow.get(prefix + "PAY_OR_REC_SUPP"));
            contractRightRoyaltyDO.setRightRoyaltyRevenueFeePercent(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "REVENUE_FEE_PERCENT")));
            contractRightRoyaltyDO.setRightRoyaltyFeeCalcType((String) contractRightRoyaltyPriceRow.get(prefix + "FEE_CALC_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyCapInd((String) contractRightRoyaltyPriceRow.get(prefix + "CAP_IND"));
            // Unlike the other amounts, the MINIMUM_GUARANTEE column is cast straight to String, so the
            // column value must already be a String.
            contractRightRoyaltyDO.setRightRoyaltyMinimumGuarantee((String) contractRightRoyaltyPriceRow.get(prefix + "MINIMUM_GUARANTEE"));
            contractRightRoyaltyDO.setRightRoyaltyFeeCalcSubType((String) contractRightRoyaltyPriceRow.get(prefix + "FEE_CALC_SUB_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyFeeVariesByDate((String) contractRightRoyaltyPriceRow.get(prefix + "FEE_VARIES_BY_DATE"));
            contractRightRoyaltyDO.setRightRoyaltyFeeVariesByVol((String) contractRightRoyaltyPriceRow.get(prefix + "FEE_VARIES_BY_VOL"));
            contractRightRoyaltyDO.setRightRoyaltyTriggerDate((Date) contractRightRoyaltyPriceRow.get(prefix + "TRIGGER_DATE"));
            contractRightRoyaltyDO.setRightRoyaltyTriggerVolume(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "TRIGGER_VOLUME")));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc1((String) contractRightRoyaltyPriceRow.get(prefix + "USER_TRIGGER_DESC1"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue1((String) contractRightRoyaltyPriceRow.get(prefix + "USER_TRIGGER_VALUE1"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc2((String) contractRightRoyaltyPriceRow.get(prefix + "USER_TRIGGER_DESC2"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue2((String) contractRightRoyaltyPriceRow.get(prefix + "USER_TRIGGER_VALUE2"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerDesc3((String) contractRightRoyaltyPriceRow.get(prefix + "USER_TRIGGER_DESC3"));
            contractRightRoyaltyDO.setRightRoyaltyUserTriggerValue3((String) contractRightRoyaltyPriceRow.get(prefix + "USER_TRIGGER_VALUE3"));
            contractRightRoyaltyDO.setRightRoyaltyAccountEventCode((String) contractRightRoyaltyPriceRow.get(prefix + "ACCOUNT_EVENT_CODE"));
            contractRightRoyaltyDO.setRightRoyaltyAccountSubevent((String) contractRightRoyaltyPriceRow.get(prefix + "ACCOUNT_SUBEVENT"));
            contractRightRoyaltyDO.setRightRoyaltyAccountAmountType((String) contractRightRoyaltyPriceRow.get(prefix + "ACCOUNT_AMOUNT_TYPE"));
            contractRightRoyaltyDO.setRightRoyaltyUnitPer(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "UNIT_PER")));
            contractRightRoyaltyDO.setRightRoyaltyUnitOfMeasure((String) contractRightRoyaltyPriceRow.get(prefix + "UOM_UNIT_OF_MEASURE"));
            contractRightRoyaltyDO.setRightRoyaltyComment((String) contractRightRoyaltyPriceRow.get(prefix + "COMMENT"));
            contractRightRoyaltyDO.setRightRoyaltyVolumeFrom(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "VOLUME_FROM")));
            contractRightRoyaltyDO.setRightRoyaltyVolumeTo(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "VOLUME_TO")));
            contractRightRoyaltyDO.setRightRoyaltyDateFrom((Date) contractRightRoyaltyPriceRow.get(prefix + "DATE_FROM"));
            contractRightRoyaltyDO.setRightRoyaltyDateTo((Date) contractRightRoyaltyPriceRow.get(prefix + "DATE_TO"));
            contractRightRoyaltyDO.setRightRoyaltyFee(getDoubleString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "FEE")));
            contractRightRoyaltyDO.setRightRoyaltyUseProdPartId((String) contractRightRoyaltyPriceRow.get(prefix + "USE_PROD_PART_ID"));
            // The ledger code block is numeric and is read the same way.
            contractRightRoyaltyDO.setRightRoyaltyLedgerCodeBlock(getLongString((BigDecimal) contractRightRoyaltyPriceRow.get(prefix + "LEDGER_CODE_BLOCK")));
            contractRightRoyaltyDO.setRightRoyaltyAccounts((String) contractRightRoyaltyPriceRow.get(prefix + "ACCOUNTS"));
            contractRightRoyaltyDO.setInputBy((String) contractRightRoyaltyPriceRow.get(prefix + "INPUT_BY"));
            contractRightRoyaltyDO.setDeleteTime((Date) contractRightRoyaltyPriceRow.get(prefix + "DELETE_TIME"));
            contractRightRoyaltyDO.setInputTime((Date) contractRightRoyaltyPriceRow.get(prefix + "INPUT_TIME"));
            contractRightRoyaltyDO.setValidFrom((Date) contractRightRoyaltyPriceRow.get(prefix + "VALID_FROM"));
            contractRightRoyaltyDO.setValidTo((Date) contractRightRoyaltyPriceRow.get(prefix + "VALID_TO"));
            contractRightRoyaltyDO.setAuthBy((String) contractRightRoyaltyPriceRow.get(prefix + "AUTH_BY"));
            contractRightRoyaltyDO.setAuthStatus((String) contractRightRoyaltyPriceRow.get(prefix + "AUTH_STATUS"));
            // A null ACTIVE column is stored as an empty string, so whenever a row is given the
            // active flag is never null. Any non-null value must already be a String, or the cast
            // throws ClassCastException.
            contractRightRoyaltyDO.setActive((String) (contractRightRoyaltyPriceRow.get(prefix + "ACTIVE") != null ? contractRightRoyaltyPriceRow.get(prefix + "ACTIVE") : ""));
        }

        logger.debug("processContractRightRoyaltyPriceRow <exit>");

        return contractRightRoyaltyDO;
    }

    /**
     * This method gets a row and returns a ContractRightRoyaltyDO built from its RRPA_ columns,
     * with the action type its insert/update/delete flag gives
     *
     * @param contractRightRoyaltyPriceRow the row to read, may be null
     * @return ContractRightRoyaltyDO
     */
    private ContractRightRoyaltyDO processContractAuthRightRoyaltyPriceRow(Row contractRightRoyaltyPriceRow)
    {
        logger.debug("processContractAuthRightRoyaltyPriceRow <entry>");

        ContractRightRoyaltyDO contractRightRoyaltyDO = processContractRightRoyaltyPriceRow(contractRightRoyaltyPriceRow, "RRPA_");

        // The flag is read only when a row was given. A null row still returns the blank DO from
        // the shared mapper.
        if (contractRightRoyaltyPriceRow != null) {
            // Map the insert/update/delete flag to its action code
            String action = (String) contractRightRoyaltyPriceRow.get("RRPA_INS_UPD_DEL_FLAG");
            // Flags other than these three, null included, leave the action type as the new DO had
            // it.
            if ("I".equals(action)) {
                contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_INSERT);
            } else if ("D".equals(action)) {
                contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            } else if ("U".equals(action)) {
                contractRightRoyaltyDO.setActionType(IFDRDataObject.MODE_UPDATE);
            }

        }

        logger.debug("processContractAuthRightRoyaltyPriceRow <exit>");

        return contractRightRoyaltyDO;
    }

    /**
     * This method gets a row and returns a ContractRoyaltyUnitFeeDO built from its UFP_ columns
     *
     * @param contractRoyaltyUnitFeeRow the row to read, may be null
     * @return ContractRoyaltyUnitFeeDO
     */
    private ContractRoyaltyUnitFeeDO processContractRoyaltyUnitFeeRow(Row contractRoyaltyUnitFeeRow)
    {
        logger.debug("processContractRoyaltyUnitFeeRow <entry>");

        ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = new ContractRoyaltyUnitFeeDO();

        if (contractRoyaltyUnitFeeRow != null) {
            //Store columns from database to class members
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeRightRoyaltyId((String) contractRoyaltyUnitFeeRow.get("UFP_RRP_RIGHTROYAL_ID"));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom((Date) contractRoyaltyUnitFeeRow.get("UFP_DATE_FROM"));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo((Date) contractRoyaltyUnitFeeRow.get("UFP_DATE_TO"));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeFrom(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_VOLUME_FROM")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeTo(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_VOLUME_TO")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFee(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercent(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_PERCENT")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMin(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_MIN")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMin(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_PERCENT_MIN")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMax(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_MAX")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMax(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_UNIT_FEE_PERCENT_MAX")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeePrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeListPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_LIST_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMinPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_MIN_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMaxPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_MAX_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeNetPrice(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_NET_PRICE")));
            contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDealerDiscount(getDoubleString((BigDecimal) contractRoyaltyUnitFeeRow.get("UFP_DEALER_DISCOUNT")));
            // A null UFP_ACTIVE becomes "", which addContractRoyaltyUnitFeeRecord writes as a new
            // request.
            contractRoyaltyUnitFeeDO.setActive((String) (contractRoyaltyUnitFeeRow.get("UFP_ACTIVE") != null ? contractRoyaltyUnitFeeRow.get("UFP_ACTIVE") : ""));
            contractRoyaltyUnitFeeDO.setAuthBy((String) contractRoyaltyUnitFeeRow.get("UFP_AUTH_BY"));
            contractRoyaltyUnitFeeDO.setAuthStatus((String) contractRoyaltyUnitFeeRow.get("UFP_AUTH_STATUS"));
            contractRoyaltyUnitFeeDO.setDeleteTime((Date) contractRoyaltyUnitFeeRow.get("UFP_DELETE_TIME"));
            contractRoyaltyUnitFeeDO.setInputTime((Date) contractRoyaltyUnitFeeRow.get("UFP_INPUT_TIME"));
            contractRoyaltyUnitFeeDO.setValidFrom((Date) contractRoyaltyUnitFeeRow.get("UFP_VALID_FROM"));
            contractRoyaltyUnitFeeDO.setInputBy((String) contractRoyaltyUnitFeeRow.get("UFP_INPUT_BY"));
        }

        logger.debug("processContractRoyaltyUnitFeeRow <exit>");

        return contractRoyaltyUnitFeeDO;
    }
    /**
     * Creates a ContractRoyaltyUnitFeeDO object from a database source row
     *
     * @param contractRoyaltyUnitFeeRow the source row to create data from
     * @return returns a ContractRoyaltyUnitFeeDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitFeeDO processContractAuthRoyaltyUnitFeeRow(Row contractRoyaltyUnitFeeRow)
    {
      	logger.debug("processContractAuthRoyaltyUnitFeeRow <entry>");

      	ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = new ContractRoyaltyUnitFeeDO();

      	if (contractRoyaltyUnitFeeRow != null)
        {
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeRightRoyaltyId((String)contractRoyaltyUnitFeeRow.get("UFPA_RRP_RIGHTROYAL_ID"));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateFrom((Date)contractRoyaltyUnitFeeRow.get("UFPA_DATE_FROM"));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDateTo((Date)contractRoyaltyUnitFeeRow.get("UFPA_DATE_TO"));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_VOLUME_FROM")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_VOLUME_TO")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFee(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercent(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_PERCENT")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMin(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_MIN")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMin(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_PERCENT_MIN")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeeMax(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_MAX")));
		    contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeUnitFeePercentMax(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_UNIT_FEE_PERCENT_MAX")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeePrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeListPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_LIST_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMinPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_MIN_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeMaxPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_MAX_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeNetPrice(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_NET_PRICE")));
        	contractRoyaltyUnitFeeDO.setRoyaltyUnitFeeDealerDiscount(getDoubleString((BigDecimal)contractRoyaltyUnitFeeRow.get("UFPA_DEALER_DISCOUNT")));
        	// A null flag becomes "", as in the live unit fee mapper.
        	contractRoyaltyUnitFeeDO.setActive((contractRoyaltyUnitFeeRow.get("UFPA_ACTIVE") != null ) ? (String)contractRoyaltyUnitFeeRow.get("UFPA_ACTIVE"):"");
            contractRoyaltyUnitFeeDO.setAuthBy((String)contractRoyaltyUnitFeeRow.get("UFPA_AUTH_BY"));
            contractRoyaltyUnitFeeDO.setAuthStatus((String)contractRoyaltyUnitFeeRow.get("UFPA_AUTH_STATUS"));
            contractRoyaltyUnitFeeDO.setDeleteTime((Date)contractRoyaltyUnitFeeRow.get("UFPA_DELETE_TIME"));
            contractRoyaltyUnitFeeDO.setInputTime((Date)contractRoyaltyUnitFeeRow.get("UFPA_INPUT_TIME"));
            contractRoyaltyUnitFeeDO.setValidFrom((java.util.Date)contractRoyaltyUnitFeeRow.get("UFPA_VALID_FROM"));
            contractRoyaltyUnitFeeDO.setInputBy((String)contractRoyaltyUnitFeeRow.get("UFPA_INPUT_BY"));
            // Same flag mapping as the other pending rows.
            String action = (String)contractRoyaltyUnitFeeRow.get("UFPA_INS_UPD_DEL_FLAG");
            if ("I".equals(action))
            {
                contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_INSERT);
            }
            else if ("D".equals(action))
            {
                contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            }
            else if ("U".equals(action))
            {
                contractRoyaltyUnitFeeDO.setActionType(IFDRDataObject.MODE_UPDATE);
            }
        }

        logger.debug("processContractAuthRoyaltyUnitFeeRow <exit>");
     	return contractRoyaltyUnitFeeDO;
    }

    /**
     * Creates a ContractRoyaltyUnitMinGuarDO object from a database source row
     *
     * @param contractRoyaltyUnitMinGuarRow the source row to create data from
     * @return returns a ContractRoyaltyUnitMinGuarDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitMinGuarDO processContractRoyaltyUnitMinGuarRow(Row contractRoyaltyUnitMinGuarRow)
    {
      	logger.debug("processContractRoyaltyUnitMinGuarRow <entry>");

      	ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = new ContractRoyaltyUnitMinGuarDO();

      	if (contractRoyaltyUnitMinGuarRow != null)
        {
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarRightRoyaltyId((String)contractRoyaltyUnitMinGuarRow.get("UMG_RRP_RIGHTROYAL_ID"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom((Date)contractRoyaltyUnitMinGuarRow.get("UMG_DATE_FROM"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo((Date)contractRoyaltyUnitMinGuarRow.get("UMG_DATE_TO"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_VOLUME_FROM")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_VOLUME_TO")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarType((String)contractRoyaltyUnitMinGuarRow.get("UMG_MIN_GUAR_TYPE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate((Date)contractRoyaltyUnitMinGuarRow.get("UMG_MIN_GUAR_DATE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarUnitMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_UNIT_MIN_GUARANTEE")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarLumpMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMG_LUMP_MIN_GUARANTEE")));
        	// Read with toString(), so a numeric column gives its decimal text, for example "100".
        	// Null stays null.
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinLicensesPerYear((contractRoyaltyUnitMinGuarRow.get("UMG_MIN_LICENSES_PER_YEAR") != null) ? contractRoyaltyUnitMinGuarRow.get("UMG_MIN_LICENSES_PER_YEAR").toString():null);
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinNotDependOnVol((String)contractRoyaltyUnitMinGuarRow.get("UMG_MIN_NOT_DEPEND_ON_VOL"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarCrossCollateral((String)contractRoyaltyUnitMinGuarRow.get("UMG_CROSS_COLLATERAL"));
        	// A null active flag becomes "".
        	contractRoyaltyUnitMinGuarDO.setActive((contractRoyaltyUnitMinGuarRow.get("UMG_ACTIVE") != null) ? (String)contractRoyaltyUnitMinGuarRow.get("UMG_ACTIVE"):"");
        	contractRoyaltyUnitMinGuarDO.setAuthBy((String)contractRoyaltyUnitMinGuarRow.get("UMG_AUTH_BY"));
        	contractRoyaltyUnitMinGuarDO.setAuthStatus((String)contractRoyaltyUnitMinGuarRow.get("UMG_AUTH_STATUS"));
        	contractRoyaltyUnitMinGuarDO.setDeleteTime((Date)contractRoyaltyUnitMinGuarRow.get("UMG_DELETE_TIME"));
        	contractRoyaltyUnitMinGuarDO.setInputTime((Date)contractRoyaltyUnitMinGuarRow.get("UMG_INPUT_TIME"));
        	contractRoyaltyUnitMinGuarDO.setValidFrom((java.util.Date)contractRoyaltyUnitMinGuarRow.get("UMG_VALID_FROM"));
        	contractRoyaltyUnitMinGuarDO.setInputBy((String)contractRoyaltyUnitMinGuarRow.get("UMG_INPUT_BY"));
        	String action = (String)contractRoyaltyUnitMinGuarRow.get("UMG_ACTION");
        }

        logger.debug("processContractRoyaltyUnitMinGuarRow <exit>");
     	return contractRoyaltyUnitMinGuarDO;
    }

    /**
     * Creates a ContractRoyaltyUnitMinGuarDO object from a database source row
     *
     * @param contractRoyaltyUnitMinGuarRow the source row to create data from
     * @return returns a ContractRoyaltyUnitMinGuarDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitMinGuarDO processContractAuthRoyaltyUnitMinGuarRow(Row contractRoyaltyUnitMinGuarRow)
    {
      	logger.debug("processContractAuthRoyaltyUnitMinGuarRow <entry>");

      	ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = new ContractRoyaltyUnitMinGuarDO();

      	if (contractRoyaltyUnitMinGuarRow != null)
        {
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarRightRoyaltyId((String)contractRoyaltyUnitMinGuarRow.get("UMGA_RRP_RIGHTROYAL_ID"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateFrom((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_DATE_FROM"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDateTo((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_DATE_TO"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_VOLUME_FROM")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_VOLUME_TO")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarType((String)contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_GUAR_TYPE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarDate((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_GUAR_DATE"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarUnitMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_UNIT_MIN_GUARANTEE")));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarLumpMinGuarantee(getDoubleString((BigDecimal)contractRoyaltyUnitMinGuarRow.get("UMGA_LUMP_MIN_GUARANTEE")));
        	// Same toString() rule for the pending licences count.
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinLicensesPerYear((contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_LICENSES_PER_YEAR") != null) ? contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_LICENSES_PER_YEAR").toString():null);
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarMinNotDependOnVol((String)contractRoyaltyUnitMinGuarRow.get("UMGA_MIN_NOT_DEPEND_ON_VOL"));
        	contractRoyaltyUnitMinGuarDO.setRoyaltyUnitMinGuarCrossCollateral((String)contractRoyaltyUnitMinGuarRow.get("UMGA_CROSS_COLLATERAL"));
        	contractRoyaltyUnitMinGuarDO.setActive((contractRoyaltyUnitMinGuarRow.get("UMGA_ACTIVE") != null) ? (String)contractRoyaltyUnitMinGuarRow.get("UMGA_ACTIVE"):"");
        	contractRoyaltyUnitMinGuarDO.setAuthBy((String)contractRoyaltyUnitMinGuarRow.get("UMGA_AUTH_BY"));
        	contractRoyaltyUnitMinGuarDO.setAuthStatus((String)contractRoyaltyUnitMinGuarRow.get("UMGA_AUTH_STATUS"));
        	contractRoyaltyUnitMinGuarDO.setDeleteTime((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_DELETE_TIME"));
        	contractRoyaltyUnitMinGuarDO.setInputTime((Date)contractRoyaltyUnitMinGuarRow.get("UMGA_INPUT_TIME"));
        	contractRoyaltyUnitMinGuarDO.setValidFrom((java.util.Date)contractRoyaltyUnitMinGuarRow.get("UMGA_VALID_FROM"));
        	contractRoyaltyUnitMinGuarDO.setInputBy((String)contractRoyaltyUnitMinGuarRow.get("UMGA_INPUT_BY"));
        	// Same flag mapping as the other pending rows.
        	String action = (String)contractRoyaltyUnitMinGuarRow.get("UMGA_INS_UPD_DEL_FLAG");
        	if ("I".equals(action))
            {
        		contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_INSERT);
            }
            else if ("D".equals(action))
            {
            	contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            }
            else if ("U".equals(action))
            {
            	contractRoyaltyUnitMinGuarDO.setActionType(IFDRDataObject.MODE_UPDATE);
            }
        }

        logger.debug("processContractAuthRoyaltyUnitMinGuarRow <exit>");
     	return contractRoyaltyUnitMinGuarDO;
    }

    /**
     * Creates a ContractRoyaltyUnitCapDO object from a database source row
     *
     * @param contractRoyaltyUnitCapRow the source row to create data from
     * @return returns a ContractRoyaltyUnitCapDO object encapsulating all the data from the row
     */
    private ContractRoyaltyUnitCapDO processContractAuthRoyaltyUnitCapRow(Row contractRoyaltyUnitCapRow)
    {
      	logger.debug("processContractAuthRoyaltyUnitCapRow <entry>");

      	ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = new ContractRoyaltyUnitCapDO();

      	if (contractRoyaltyUnitCapRow != null)
        {
        	contractRoyaltyUnitCapDO.setRoyaltyUnitCapRightRoyaltyId((String)contractRoyaltyUnitCapRow.get("UCA_RRP_RIGHTROYAL_ID"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom((Date)contractRoyaltyUnitCapRow.get("UCA_DATE_FROM"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo((Date)contractRoyaltyUnitCapRow.get("UCA_DATE_TO"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_VOLUME_FROM")));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_VOLUME_TO")));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType((String)contractRoyaltyUnitCapRow.get("UCA_CAP_TYPE"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate((Date)contractRoyaltyUnitCapRow.get("UCA_CAP_DATE"));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_UNIT_MAX_CAP")));
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(getDoubleString((BigDecimal)contractRoyaltyUnitCapRow.get("UCA_LUMP_MAX_CAP")));
          	// The licences count keeps its decimal text, or null.
          	contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear((contractRoyaltyUnitCapRow.get("UCA_MAX_LICENSES_PER_YEAR") != null) ? contractRoyaltyUnitCapRow.get("UCA_MAX_LICENSES_PER_YEAR").toString():null);
          	contractRoyaltyUnitCapDO.setActive((contractRoyaltyUnitCapRow.get("UCA_ACTIVE") != null) ? (String)contractRoyaltyUnitCapRow.get("UCA_ACTIVE"):"");
          	contractRoyaltyUnitCapDO.setAuthBy((String)contractRoyaltyUnitCapRow.get("UCA_AUTH_BY"));
          	contractRoyaltyUnitCapDO.setAuthStatus((String)contractRoyaltyUnitCapRow.get("UCA_AUTH_STATUS"));
          	contractRoyaltyUnitCapDO.setDeleteTime((Date)contractRoyaltyUnitCapRow.get("UCA_DELETE_TIME"));
          	contractRoyaltyUnitCapDO.setInputTime((Date)contractRoyaltyUnitCapRow.get("UCA_INPUT_TIME"));
          	contractRoyaltyUnitCapDO.setValidFrom((java.util.Date)contractRoyaltyUnitCapRow.get("UCA_VALID_FROM"));
          	contractRoyaltyUnitCapDO.setInputBy((String)contractRoyaltyUnitCapRow.get("UCA_INPUT_BY"));
          	// Same flag mapping as the other pending rows.
          	String action = (String)contractRoyaltyUnitCapRow.get("UCA_INS_UPD_DEL_FLAG");
          	if ("I".equals(action))
            {
          		contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_INSERT);
            }
            else if ("D".equals(action))
            {
            	contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_LOGICAL_DELETE);
            }
            else if ("U".equals(action))
            {
            	contractRoyaltyUnitCapDO.setActionType(IFDRDataObject.MODE_UPDATE);
            }
        }

        logger.debug("processContractAuthRoyaltyUnitCapRow <exit>");
     	return contractRoyaltyUnitCapDO;
    }

	/**
	 * process a row from the database representing a royalty unit cap
	 */
	private ContractRoyaltyUnitCapDO processContractRoyaltyUnitCapRow(Row contractRoyaltyUnitCapRow) {

		logger.debug("processContractRoyaltyUnitCapRow <entry>");
		ContractRoyaltyUnitCapDO contractRoyaltyUnitCapDO = new ContractRoyaltyUnitCapDO();

		if (contractRoyaltyUnitCapRow != null) {

			// this a for a royalty
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapRightRoyaltyId((String) contractRoyaltyUnitCapRow.get("UC_RRP_RIGHTROYAL_ID"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateFrom((Date) contractRoyaltyUnitCapRow.get("UC_DATE_FROM"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapDateTo((Date) contractRoyaltyUnitCapRow.get("UC_DATE_TO"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeFrom(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_VOLUME_FROM")));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapVolumeTo(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_VOLUME_TO")));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapType((String) contractRoyaltyUnitCapRow.get("UC_CAP_TYPE"));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapCapDate((Date) contractRoyaltyUnitCapRow.get("UC_CAP_DATE"));

			contractRoyaltyUnitCapDO.setRoyaltyUnitCapUnitMaxCap(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_UNIT_MAX_CAP")));
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapLumpMaxCap(getDoubleString((BigDecimal) contractRoyaltyUnitCapRow.get("UC_LUMP_MAX_CAP")));

			// Same licences rule, using the UC_ column.
			contractRoyaltyUnitCapDO.setRoyaltyUnitCapMaxLicensesPerYear((contractRoyaltyUnitCapRow.get("UC_MAX_LICENSES_PER_YEAR") == null ? null : contractRoyaltyUnitCapRow.get("UC_MAX_LICENSES_PER_YEAR").toString()));

			// A null active flag becomes "", so addContractRoyaltyUnitCapsRecord writes the item
			// as new.
			contractRoyaltyUnitCapDO.setActive(contractRoyaltyUnitCapRow.get("UC_ACTIVE") == null ? "" : (String) contractRoyaltyUnitCapRow.get("UC_ACTIVE"));
			contractRoyaltyUnitCapDO.setAuthBy((String) contractRoyaltyUnitCapRow.get("UC_AUTH_BY"));
			contractRoyaltyUnitCapDO.setAuthStatus((String) contractRoyaltyUnitCapRow.get("UC_AUTH_STATUS"));
			contractRoyaltyUnitCapDO.setDeleteTime((Date) contractRoyaltyUnitCapRow.get("UC_DELETE_TIME"));
			contractRoyaltyUnitCapDO.setInputTime((Date) contractRoyaltyUnitCapRow.get("UC_INPUT_TIME"));
			contractRoyaltyUnitCapDO.setValidFrom((Date) contractRoyaltyUnitCapRow.get("UC_VALID_FROM"));
			contractRoyaltyUnitCapDO.setInputBy((String) contractRoyaltyUnitCapRow.get("UC_INPUT_BY"));

			String action = (String) contractRoyaltyUnitCapRow.get("UC_ACTION");
		}

		logger.debug("processContractRoyaltyUnitCapRow <exit>");

		return contractRoyaltyUnitCapDO;
	}

	/**
	 * add the base contract record
	 */
	private long addContractRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		// Inserts one auth contract row and returns its generated CONA_AUTH_ID. It runs on the
		// caller's connection and lets SQLException through.
		logger.debug("addContractRecord <entry>");
		// Stamps the acting user as input-by and clears auth-by on the caller's DO. These changes
		// stay on the object after the call.
		contractDO.setInputBy(user.getUserName());
		contractDO.setAuthBy("");
		Object objLetterOfCreditBankId = null;
		// The letter of credit bank is bound as text on Oracle, and on Teradata as a BigDecimal
		// made from the client code field, matching the crossover in processContractExtendedRow.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			objLetterOfCreditBankId = contractDO.getLetterOfCreditBankId();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			objLetterOfCreditBankId = convertStringToBigDecimal(contractDO.getLetterOfCreditBankCliCode());
		}
		// 31 values in marker order: the action comes first and again 28th, and the contract id
		// comes last. The option term joins period and type, reading each null as empty, so period
		// "12" and type "M" bind as "12M", which processContractExtendedRow splits again on read.
		Object[] parameters = new Object[]{

			action,
			contractDO.getContractNo(),
			contractDO.getVersionNo(),
			contractDO.getContractStatusId(),
			contractDO.getContractTypeId(),
			contractDO.getContractName(),
			contractDO.getContractDescription(),
			contractDO.getReportingRegionId(),
			contractDO.getTerritoryId(),
			contractDO.getCountryId(),
			contractDO.getContractStartDate(),
			contractDO.getContractEndDate(),
			StringUtils.defaultString(contractDO.getOptionTermPeriod()) + StringUtils.defaultString(contractDO.getOptionTermPeriodType()),
			contractDO.getDistribChannelId(),
			contractDO.getRightsCategoryId(),
			contractDO.getLegalJurisId(),
			contractDO.getContractContentName(),
			contractDO.getLetterOfCreditContentName(),
			convertStringToBigDecimal(contractDO.getLetterOfCreditAmount()),
			contractDO.getLetterOfCreditValidToDate(),
			objLetterOfCreditBankId,
			contractDO.getContractExtention(),
			contractDO.getInterestPaymentCalculation(),
			convertStringToBigDecimal(contractDO.getMarketingCosts()),
			contractDO.getContractGroupId(),
			contractDO.getPurchOrSaleAgreement(),
			contractDO.getActive(),
			action,
			contractDO.getAuthBy(),
			contractDO.getInputBy(),
			contractDO.getContractId()
		};

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT);
		}
		// The Oracle path takes a List, the Teradata path the array.
		List<Object> params = Arrays.asList(parameters);
		logger.debug("addContractRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		long ID = 0;
		// On Oracle the key comes back from saveObjectGetIDs. On Teradata, insertObjectWithRead
		// reads back the CONA_AUTH_ID column and the first value is used. With neither dialect the
		// method returns 0.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			ID = saveObjectGetIDs(conn, statementSQL, params, true).longValue();
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			List<Object> IDArr = insertObjectWithRead(conn, statementSQL, parameters, new String[]{"CONA_AUTH_ID"});
			ID = ObjectFormatter.getLong(IDArr.get(0));
		}
		logger.debug("addContractRecord <exit>");
		return ID;
	}

	/**
	 * add the base contract group record
	 */
	private void addContractGroupRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		// Inserts one pending group row for the contract's group and stamps the acting user as
		// input-by on the contract DO.
		logger.debug("addContractGroupRecord <entry>");
		contractDO.setInputBy(user.getUserName());
		// Twelve values: the action at positions 1 and 9, and the contract's auth id last, which
		// ties the group request to the auth contract row. The callers therefore set that auth id
		// first.
		Object[] parameters = new Object[]{

			action,
			contractDO.getContractGroupId(),
			contractDO.getContractGroupName(),
			contractDO.getContractGroupStartDate(),
			contractDO.getContractGroupEndDate(),
			contractDO.getContractGroupStatusId(),
			contractDO.getContractGroupTypeId(),
			contractDO.getActive(),
			action,
			contractDO.getAuthBy(),
			contractDO.getInputBy(),
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_GROUP;
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_GROUP);
		}
		logger.debug("addContractGroupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		logger.debug("addContractGroupRecord <exit>");
	}

	/**
	 * Writes the pending minimum guarantee row. Auth status "U" and the acting user are stamped on
	 * the DO before either branch, so both bind them. The full statement, with input time and
	 * validity dates (19 values), runs only when minGuaranteeActive is non-empty and the action is
	 * neither "I" nor "U". Every other case uses the FOR_NEW_RECORD statement with 16 values.
	 */
	private void addContractMinGuarRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		logger.debug("addContractMinGuarRecord <entry>");
		contractDO.setMinGuaranteeInputBy(user.getUserName());
		contractDO.setMinGuaranteeAuthStatus("U");
		// Worked cases: action "D" with active "A" takes this branch, while action "U" with active
		// "A" goes to the else branch. A null action from updateContractAuth with a null active
		// also takes this branch, since neither "" nor "I" nor "U" equals null.
		if (!("".equals(contractDO.getMinGuaranteeActive())) && !("I".equals(action)) && !("U".equals(action))) {
			Object[] parameters = new Object[]{

				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getMinGuaranteeDateFrom(),
				contractDO.getMinGuaranteeDateTo(),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeFrom()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeTo()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeValue()),
				contractDO.getMinGuaranteeNoCrossCollateral(),
				contractDO.getContractId(),
				contractDO.getMinGuaranteeActive(),
				action,
				contractDO.getMinGuaranteeAuthBy(),
				contractDO.getMinGuaranteeAuthStatus(),
				contractDO.getMinGuaranteeInputBy(),
				contractDO.getMinGuaranteeDeleteTime(),
				contractDO.getMinGuaranteeInputTime(),
				contractDO.getMinGuaranteeValidFrom(),
				contractDO.getMinGuaranteeValidTo()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_MIN_GUAR;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_MIN_GUAR);
			}
			logger.debug("addContractMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			// Sixteen values: the same list as above without input time, valid from and valid to.
			Object[] parameters = new Object[]{

				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getMinGuaranteeDateFrom(),
				contractDO.getMinGuaranteeDateTo(),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeFrom()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeVolumeTo()),
				convertStringToBigDecimal(contractDO.getMinGuaranteeValue()),
				contractDO.getMinGuaranteeNoCrossCollateral(),
				contractDO.getContractId(),
				contractDO.getMinGuaranteeActive(),
				action,
				contractDO.getMinGuaranteeAuthBy(),
				contractDO.getMinGuaranteeAuthStatus(),
				contractDO.getMinGuaranteeInputBy(),
				contractDO.getMinGuaranteeDeleteTime()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_MIN_GUAR_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_MIN_GUAR_FOR_NEW_RECORD);
			}

			logger.debug("addContractMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractMinGuarRecord <exit>");
	}

	/**
	 * Writes the pending royalty price row, choosing the statement by the same rule as
	 * addContractMinGuarRecord. The full statement (54 values, ending with input time and validity
	 * dates) runs only for a non-empty royaltyActive with an action other than "I" or "U".
	 * Otherwise FOR_NEW_RECORD runs with 51 values. Auth status "U" and the acting user are
	 * stamped on the DO first.
	 */
	private void addContractRoyaltyPriceRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException {

		logger.debug("addContractRoyaltyPriceRecord <entry>");
		contractDO.setRoyaltyAuthStatus("U");
		contractDO.setRoyaltyInputBy(user.getUserName());
		if (!("".equals(contractDO.getRoyaltyActive())) && !("I".equals(action)) && !("U".equals(action))) {
			// The currency binds as text on Oracle and as a BigDecimal on Teradata, matching the
			// numeric column that processContractRoyaltyPriceRow reads there.
			Object objRoyaltyCurrencyId = null;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				objRoyaltyCurrencyId = contractDO.getRoyaltyCurrencyId();
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				objRoyaltyCurrencyId = convertStringToBigDecimal(contractDO.getRoyaltyCurrencyId());
			}
			Object[] parameters = new Object[]{
				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getContractId(),
				contractDO.getRoyaltyRegionId(),
				contractDO.getRoyaltyRightsCategId(),
				contractDO.getRoyaltyRightsSubcategId(),
				contractDO.getRoyaltyTaxCategId(),
				objRoyaltyCurrencyId,
				contractDO.getRoyaltyLumpSumInd(),
				contractDO.getRoyaltyRecurringFeeInd(),
				contractDO.getRoyaltyRecurringTimeType(),
				contractDO.getRoyaltyRecurringTimePeriod(),
				contractDO.getRoyaltyFocInd(),
				contractDO.getRoyaltyTryAndBuyInd(),
				contractDO.getRoyaltyRevenueShareInd(),
				contractDO.getRoyaltyNreInd(),
				contractDO.getRoyaltyPrepayInd(),
				contractDO.getRoyaltyUnitPriceInd(),
				contractDO.getRoyaltyRuleInd(),
				contractDO.getRoyaltyRuleName(),
				contractDO.getRoyaltyRevenueShareType(),
				contractDO.getRoyaltyMaintAndSuppInd(),
				convertStringToBigDecimal(contractDO.getRoyaltyLumpSum()),
				contractDO.getRoyaltyPayOrRecSupp(),
				convertStringToBigDecimal(contractDO.getRoyaltyRevenuePercent()),
				convertStringToBigDecimal(contractDO.getRoyaltyPrice()),
				contractDO.getRoyaltyUserTriggerDesc1(),
				contractDO.getRoyaltyUserTriggerValue1(),
				contractDO.getRoyaltyUserTriggerDesc2(),
				contractDO.getRoyaltyUserTriggerValue2(),
				contractDO.getRoyaltyUserTriggerDesc3(),
				contractDO.getRoyaltyUserTriggerValue3(),
				contractDO.getRoyaltyAccountEventCode(),
				contractDO.getRoyaltyAccountSubevent(),
				contractDO.getRoyaltyAccountAmountType(),
				convertStringToBigDecimal(contractDO.getRoyaltyUnitPer()),
				contractDO.getRoyaltyUnitOfMeasure(),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeFrom()),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeTo()),
				contractDO.getRoyaltyDateFrom(),
				contractDO.getRoyaltyDateTo(),
				convertStringToBigDecimal(contractDO.getRoyaltyContractCapAmount()),
				convertStringToBigDecimal(contractDO.getRoyaltyFee()),
				contractDO.getRoyaltyComment(),
				contractDO.getRoyaltyActive(),
				action,
				contractDO.getRoyaltyAuthBy(),
				contractDO.getRoyaltyAuthStatus(),
				contractDO.getRoyaltyInputBy(),
				contractDO.getRoyaltyDeleteTime(),
				contractDO.getRoyaltyInputTime(),
				contractDO.getRoyaltyValidFrom(),
				contractDO.getRoyaltyValidTo()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_ROYALTY_PRICE;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_ROYALTY_PRICE);
			}
			logger.debug("addContractRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			// Same currency conversion as in the branch above.
			Object objRoyaltyCurrencyId = null;
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				objRoyaltyCurrencyId = contractDO.getRoyaltyCurrencyId();
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				objRoyaltyCurrencyId = convertStringToBigDecimal(contractDO.getRoyaltyCurrencyId());
			}
			Object[] parameters = new Object[]{
				contractDO.getContractAuthId(),
				action,
				contractDO.getRoyaltyId(),
				contractDO.getContractId(),
				contractDO.getRoyaltyRegionId(),
				contractDO.getRoyaltyRightsCategId(),
				contractDO.getRoyaltyRightsSubcategId(),
				contractDO.getRoyaltyTaxCategId(),
				objRoyaltyCurrencyId,
				contractDO.getRoyaltyLumpSumInd(),
				contractDO.getRoyaltyRecurringFeeInd(),
				contractDO.getRoyaltyRecurringTimeType(),
				contractDO.getRoyaltyRecurringTimePeriod(),
				contractDO.getRoyaltyFocInd(),
				contractDO.getRoyaltyTryAndBuyInd(),
				contractDO.getRoyaltyRevenueShareInd(),
				contractDO.getRoyaltyNreInd(),
				contractDO.getRoyaltyPrepayInd(),
				contractDO.getRoyaltyUnitPriceInd(),
				contractDO.getRoyaltyRuleInd(),
				contractDO.getRoyaltyRuleName(),
				contractDO.getRoyaltyRevenueShareType(),
				contractDO.getRoyaltyMaintAndSuppInd(),
				convertStringToBigDecimal(contractDO.getRoyaltyLumpSum()),
				contractDO.getRoyaltyPayOrRecSupp(),
				convertStringToBigDecimal(contractDO.getRoyaltyRevenuePercent()),
				convertStringToBigDecimal(contractDO.getRoyaltyPrice()),
				contractDO.getRoyaltyUserTriggerDesc1(),
				contractDO.getRoyaltyUserTriggerValue1(),
				contractDO.getRoyaltyUserTriggerDesc2(),
				contractDO.getRoyaltyUserTriggerValue2(),
				contractDO.getRoyaltyUserTriggerDesc3(),
				contractDO.getRoyaltyUserTriggerValue3(),
				contractDO.getRoyaltyAccountEventCode(),
				contractDO.getRoyaltyAccountSubevent(),
				contractDO.getRoyaltyAccountAmountType(),
				convertStringToBigDecimal(contractDO.getRoyaltyUnitPer()),
				contractDO.getRoyaltyUnitOfMeasure(),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeFrom()),
				convertStringToBigDecimal(contractDO.getRoyaltyVolumeTo()),
				contractDO.getRoyaltyDateFrom(),
				contractDO.getRoyaltyDateTo(),
				convertStringToBigDecimal(contractDO.getRoyaltyContractCapAmount()),
				convertStringToBigDecimal(contractDO.getRoyaltyFee()),
				contractDO.getRoyaltyComment(),
				contractDO.getRoyaltyActive(),
				action,
				contractDO.getRoyaltyAuthBy(),
				contractDO.getRoyaltyAuthStatus(),
				contractDO.getRoyaltyInputBy(),
				contractDO.getRoyaltyDeleteTime()
			};
			String statementSQL = "";
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_ROYALTY_PRICE_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_ROYALTY_PRICE_FOR_NEW_RECORD);
			}
			logger.debug("addContractRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractRoyaltyPriceRecord <exit>");
	}

	/**
	 * Writes one pending right royalty row per entry of getProductRoyaltiesDO(), in list order. A
	 * null or empty list writes nothing.
	 */
	private void addContractRightRoyaltyPrices(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRightRoyaltyPrices <entry>");
		// The getter is called again on each pass, so it must return the same list every time.
		if (contractDO.getProductRoyaltiesDO() != null) {
			for (int i = 0; i < contractDO.getProductRoyaltiesDO().size(); i++) {
				ContractRightRoyaltyDO contractRightRoyaltyDO = contractDO.getProductRoyaltiesDO().get(i);
				// map the action type to its auth action code; type 8 records are skipped
				String action;
				if (contractRightRoyaltyDO.getActionType() == IFDRDataObject.MODE_INSERT) {
					action = "I";
				} else if (contractRightRoyaltyDO.getActionType() == IFDRDataObject.MODE_LOGICAL_DELETE) {
					action = "D";
				} else if (contractRightRoyaltyDO.getActionType() == IFDRDataObject.MODE_UPDATE) {
					action = "U";
				} else if (contractRightRoyaltyDO.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE) {
					action = "omit";
				} else {
					action = "V";
				}
				// "omit" is a marker inside this loop only and never reaches the record writer.
				if (!"omit".equals(action)) {
					addContractRightRoyaltyPriceRecord(conn, contractDO, contractRightRoyaltyDO, user, action);
				}
			}
		}
		logger.debug("addContractRightRoyaltyPrices <exit>");
	}

	/**
	 * Writes one auth row per party of the contract. A null list writes nothing. Action types 1,
	 * 4 and 2 become "I", "D" and "U"; type 8 records are skipped and any other type is "V".
	 */
	private void addContractParties(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractParties <entry>");
		if (contractDO.getPartiesDO() != null) {
			for (int i = 0; i < contractDO.getPartiesDO().size(); i++) {
				ContractPartyBean contractPartyBean = contractDO.getPartiesDO().get(i);
				String action;
				if (contractPartyBean.getActionType() == IFDRDataObject.MODE_INSERT) {
					action = "I";
				} else if (contractPartyBean.getActionType() == IFDRDataObject.MODE_LOGICAL_DELETE) {
					action = "D";
				} else if (contractPartyBean.getActionType() == IFDRDataObject.MODE_UPDATE) {
					action = "U";
				} else if (contractPartyBean.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE) {
					action = "omit";
				} else {
					action = "V";
				}
				// "omit" never reaches addContractPartyRecord; every other action letter does.
				if (!"omit".equals(action)) {
					addContractPartyRecord(conn, contractDO, contractPartyBean, user, action);
				}
			}
		}
		logger.debug("addContractParties <exit>");
	}

	/**
	 * Builds and saves the auth row for one contract party. As for unit fees, only an unchanged
	 * ("V") party with an active flag keeps its own audit fields; every other party is written as
	 * a new, unauthorised entry.
	 */
	private void addContractPartyRecord(Connection conn, ContractDO contractDO, ContractPartyBean contractPartyBean, FDRUser user, String action) throws SQLException {
		logger.debug("addContractPartyRecord <entry>");
		// The party ids are strings on Oracle and numbers on Teradata
		Object objPartyBusinessId = contractPartyBean.getPartyBusinessId();
		Object objPartyTypeId = contractPartyBean.getPartyTypeId();
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			objPartyBusinessId = convertStringToBigDecimal(contractPartyBean.getPartyBusinessId());
			objPartyTypeId = convertStringToBigDecimal(contractPartyBean.getPartyTypeId());
		}
		Object[] parameters;
		String statementSQL = "";
		// Worked cases: action "I", "U" or "D" always takes the new-record path, and so does "V"
		// with active "". "V" with active "A" keeps the party's own audit times. The new path sets
		// auth status "U" and input-by to the acting user on the bean and binds 13 values; the
		// other path binds 16, adding input time, valid from and valid to.
		if ("".equals(contractPartyBean.getActive()) || !"V".equals(action)) {
			contractPartyBean.setAuthStatus("U");
			contractPartyBean.setInputBy(user.getUserName());
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractDO.getContractId(), objPartyBusinessId, objPartyTypeId,
					contractPartyBean.getPartyPayFeeToParty(), contractPartyBean.getPartyPayToPartyPercent(), contractPartyBean.getActive(), action,
					contractPartyBean.getAuthBy(), contractPartyBean.getAuthStatus(), contractPartyBean.getDeleteTime(), contractPartyBean.getInputBy() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_PARTY_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_PARTY_FOR_NEW_RECORD);
			}
		} else {
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractDO.getContractId(), objPartyBusinessId, objPartyTypeId,
					contractPartyBean.getPartyPayFeeToParty(), contractPartyBean.getPartyPayToPartyPercent(), contractPartyBean.getActive(), action,
					contractPartyBean.getAuthBy(), contractPartyBean.getAuthStatus(), contractPartyBean.getDeleteTime(), contractPartyBean.getInputBy(),
					contractPartyBean.getInputTime(), contractPartyBean.getValidFrom(), contractPartyBean.getValidTo() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_PARTY;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_PARTY);
			}
		}
		logger.debug("addContractPartyRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		logger.debug("addContractPartyRecord <exit>");
	}

	/**
	 * Writes one auth row per product right of the contract. A null list writes nothing. The
	 * action mapping is the same as for parties.
	 */
	private void addContractRights(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRights <entry>");
		if (contractDO.getRightsDO() != null) {
			for (int i = 0; i < contractDO.getRightsDO().size(); i++) {
				ContractRightBean contractRightBean = contractDO.getRightsDO().get(i);
				String action;
				if (contractRightBean.getActionType() == IFDRDataObject.MODE_INSERT) {
					action = "I";
				} else if (contractRightBean.getActionType() == IFDRDataObject.MODE_LOGICAL_DELETE) {
					action = "D";
				} else if (contractRightBean.getActionType() == IFDRDataObject.MODE_UPDATE) {
					action = "U";
				} else if (contractRightBean.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE) {
					action = "omit";
				} else {
					action = "V";
				}
				if (!"omit".equals(action)) {
					addContractRightRecord(conn, contractDO, contractRightBean, user, action);
				}
			}
		}
		logger.debug("addContractRights <exit>");
	}

	/**
	 * Builds and saves the auth row for one product right, choosing the statement as for parties.
	 */
	private void addContractRightRecord(Connection conn, ContractDO contractDO, ContractRightBean contractRightBean, FDRUser user, String action) throws SQLException {
		logger.debug("addContractRightRecord <entry>");
		Object[] parameters;
		String statementSQL = "";
		// Same split as for parties: 13 values for a new request, and 16 for an unchanged right
		// that keeps its own input time and validity dates. The new path also stamps auth status
		// "U" and the acting user on the bean.
		if ("".equals(contractRightBean.getActive()) || !"V".equals(action)) {
			contractRightBean.setAuthStatus("U");
			contractRightBean.setInputBy(user.getUserName());
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRightBean.getRightId(), contractRightBean.getRightName(), contractDO.getContractId(),
					contractRightBean.getRightBrandId(), contractRightBean.getRightProductPartGroupId(), contractRightBean.getActive(), action,
					contractRightBean.getAuthBy(), contractRightBean.getAuthStatus(), contractRightBean.getDeleteTime(), contractRightBean.getInputBy() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_RIGHT_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_RIGHT_FOR_NEW_RECORD);
			}
		} else {
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRightBean.getRightId(), contractRightBean.getRightName(), contractDO.getContractId(),
					contractRightBean.getRightBrandId(), contractRightBean.getRightProductPartGroupId(), contractRightBean.getActive(), action,
					contractRightBean.getAuthBy(), contractRightBean.getAuthStatus(), contractRightBean.getDeleteTime(), contractRightBean.getInputBy(),
					contractRightBean.getInputTime(), contractRightBean.getValidFrom(), contractRightBean.getValidTo() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_RIGHT;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_RIGHT);
			}
		}
		logger.debug("addContractRightRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		logger.debug("addContractRightRecord <exit>");
	}

	/**
	 * Builds and saves the auth row for one right royalty price, choosing the statement as for
	 * unit fees. The numeric string fields are turned into BigDecimal before binding, in the
	 * column order of SELECT_AUTH_CONTRACT_RIGHT_ROYALTY_COLUMNS.
	 */
	private void addContractRightRoyaltyPriceRecord(Connection conn, ContractDO contractDO, ContractRightRoyaltyDO contractRightRoyaltyDO, FDRUser user, String action) throws SQLException {
		logger.debug("addContractRightRoyaltyPriceRecord <entry>");
		// True for any real change and for an unchanged item without an active flag. A null active
		// flag with "V" gives false.
		boolean newRecord = "".equals(contractRightRoyaltyDO.getActive()) || !"V".equals(action);
		if (newRecord) {
			contractRightRoyaltyDO.setAuthStatus("U");
			contractRightRoyaltyDO.setInputBy(user.getUserName());
		}
		// The currency id is a string on Oracle and a number on Teradata
		Object objCurrencyId = contractRightRoyaltyDO.getRightRoyaltyCurrencyId();
		// The currency binds as a BigDecimal on Teradata and as text on Oracle.
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			objCurrencyId = convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyCurrencyId());
		}
		// Wrapped in an ArrayList because the unchanged case appends three more values, and the
		// fixed-size list from Arrays.asList would throw UnsupportedOperationException on add.
		List<Object> parameters = new ArrayList<Object>(Arrays.asList(new Object[] {
				contractDO.getContractAuthId(),
				action,
				contractRightRoyaltyDO.getRightRoyaltyId(),
				contractRightRoyaltyDO.getRightRoyaltyRightId(),
				contractRightRoyaltyDO.getRightRoyaltyRegionId(),
				contractRightRoyaltyDO.getRightRoyaltyRightsCategId(),
				contractRightRoyaltyDO.getRightRoyaltyRightsSubcategId(),
				contractRightRoyaltyDO.getRightRoyaltyFormatId(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyChannelId()),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyTaxCategId()),
				objCurrencyId,
				contractRightRoyaltyDO.getRightRoyaltyLumpSumInd(),
				contractRightRoyaltyDO.getRightRoyaltyRecurringFeeInd(),
				contractRightRoyaltyDO.getRightRoyaltyRecurringTimeType(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyRecurringTimePeriod()),
				contractRightRoyaltyDO.getRightRoyaltyFocInd(),
				contractRightRoyaltyDO.getRightRoyaltyTryAndBuyInd(),
				contractRightRoyaltyDO.getRightRoyaltyRevenueShareFeeInd(),
				contractRightRoyaltyDO.getRightRoyaltyNreFeeInd(),
				contractRightRoyaltyDO.getRightRoyaltyPrepayFeeInd(),
				contractRightRoyaltyDO.getRightRoyaltyUnitFeeInd(),
				contractRightRoyaltyDO.getRightRoyaltyRuleInd(),
				contractRightRoyaltyDO.getRightRoyaltyRuleName(),
				contractRightRoyaltyDO.getRightRoyaltyRevenueShareFeeType(),
				contractRightRoyaltyDO.getRightRoyaltyMaintAndSuppInd(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyLumpSumFee()),
				contractRightRoyaltyDO.getRightRoyaltyPayOrRecSupp(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyRevenueFeePercent()),
				contractRightRoyaltyDO.getRightRoyaltyFeeCalcType(),
				contractRightRoyaltyDO.getRightRoyaltyCapInd(),
				contractRightRoyaltyDO.getRightRoyaltyMinimumGuarantee(),
				contractRightRoyaltyDO.getRightRoyaltyFeeCalcSubType(),
				contractRightRoyaltyDO.getRightRoyaltyFeeVariesByDate(),
				contractRightRoyaltyDO.getRightRoyaltyFeeVariesByVol(),
				contractRightRoyaltyDO.getRightRoyaltyTriggerDate(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyTriggerVolume()),
				contractRightRoyaltyDO.getRightRoyaltyUserTriggerDesc1(),
				contractRightRoyaltyDO.getRightRoyaltyUserTriggerValue1(),
				contractRightRoyaltyDO.getRightRoyaltyUserTriggerDesc2(),
				contractRightRoyaltyDO.getRightRoyaltyUserTriggerValue2(),
				contractRightRoyaltyDO.getRightRoyaltyUserTriggerDesc3(),
				contractRightRoyaltyDO.getRightRoyaltyUserTriggerValue3(),
				contractRightRoyaltyDO.getRightRoyaltyAccountEventCode(),
				contractRightRoyaltyDO.getRightRoyaltyAccountSubevent(),
				contractRightRoyaltyDO.getRightRoyaltyAccountAmountType(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyUnitPer()),
				contractRightRoyaltyDO.getRightRoyaltyUnitOfMeasure(),
				contractRightRoyaltyDO.getRightRoyaltyComment(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyVolumeFrom()),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyVolumeTo()),
				contractRightRoyaltyDO.getRightRoyaltyDateFrom(),
				contractRightRoyaltyDO.getRightRoyaltyDateTo(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyFee()),
				contractRightRoyaltyDO.getRightRoyaltyUseProdPartId(),
				convertStringToBigDecimal(contractRightRoyaltyDO.getRightRoyaltyLedgerCodeBlock()),
				contractRightRoyaltyDO.getRightRoyaltyAccounts(),
				contractDO.getContractId(),
				contractRightRoyaltyDO.getActive(),
				action,
				contractRightRoyaltyDO.getAuthBy(),
				contractRightRoyaltyDO.getAuthStatus(),
				contractRightRoyaltyDO.getDeleteTime(),
				contractRightRoyaltyDO.getInputBy() }));
		String statementSQL = "";
		if (newRecord) {
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE_NEW;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE_NEW);
			}
		} else {
			// An unchanged record keeps its own input time and validity dates.
			parameters.add(contractRightRoyaltyDO.getInputTime());
			parameters.add(contractRightRoyaltyDO.getValidFrom());
			parameters.add(contractRightRoyaltyDO.getValidTo());
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_RIGHT_ROYALTY_PRICE);
			}
		}
		logger.debug("addContractRightRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + parameters + "]");
		// The list becomes an array only here, after the optional three values were added.
		saveObject(conn, statementSQL, parameters.toArray());
		logger.debug("addContractRightRoyaltyPriceRecord <exit>");
	}

	/**
	 * Writes one pending unit fee row. As for parties, a changed item or one without an active
	 * flag is written as new, with auth status "U" and the acting user, binding 26 values. An
	 * unchanged item with an active flag binds 29, adding its input time and validity dates.
	 */
	private void addContractRoyaltyUnitFeeRecord(Connection conn, ContractDO contractDO, ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO, FDRUser user, String action) throws SQLException {
		logger.debug("addContractRoyaltyUnitFeeRecord <entry>");
		Object[] parameters;
		String statementSQL = "";
		// A null active flag with "V" goes to the else branch and keeps its audit fields.
		if ("".equals(contractRoyaltyUnitFeeDO.getActive()) || !"V".equals(action)) {
			contractRoyaltyUnitFeeDO.setAuthStatus("U");
			contractRoyaltyUnitFeeDO.setInputBy(user.getUserName());
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo(), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFee()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercent()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMax()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMax()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeePrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeListPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMinPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMaxPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeNetPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDealerDiscount()), contractDO.getContractId(),
					contractRoyaltyUnitFeeDO.getActive(), action, contractRoyaltyUnitFeeDO.getAuthBy(), contractRoyaltyUnitFeeDO.getAuthStatus(), contractRoyaltyUnitFeeDO.getDeleteTime(), contractRoyaltyUnitFeeDO.getInputBy() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE_FOR_NEW_RECORD);
			}
			logger.debug("addContractRoyaltyUnitFeeRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeRightRoyaltyId(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateFrom(), contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDateTo(), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeFrom()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeVolumeTo()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFee()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercent()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMin()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeeMax()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeUnitFeePercentMax()),
					convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeePrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeListPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMinPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeMaxPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeNetPrice()), convertStringToBigDecimal(contractRoyaltyUnitFeeDO.getRoyaltyUnitFeeDealerDiscount()), contractDO.getContractId(),
					contractRoyaltyUnitFeeDO.getActive(), action, contractRoyaltyUnitFeeDO.getAuthBy(), contractRoyaltyUnitFeeDO.getAuthStatus(), contractRoyaltyUnitFeeDO.getDeleteTime(), contractRoyaltyUnitFeeDO.getInputBy(), contractRoyaltyUnitFeeDO.getInputTime(), contractRoyaltyUnitFeeDO.getValidFrom(), contractRoyaltyUnitFeeDO.getValidTo() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_FEE_PRICE);
			}
			logger.debug("addContractRoyaltyUnitFeeRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractRoyaltyUnitFeeRecord <exit>");
	}

	/**
	 * Maps each unit fee's action type to a letter, skips physical deletes and writes the rest in
	 * list order. A null list writes nothing.
	 */
	private void addContractRoyaltyUnitFees(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRoyaltyUnitFees <entry>");
		if (contractDO.getRoyaltyUnitFeesDO() != null) {
			for (int i = 0; i < contractDO.getRoyaltyUnitFeesDO().size(); i++) {
				ContractRoyaltyUnitFeeDO contractRoyaltyUnitFeeDO = contractDO.getRoyaltyUnitFeesDO().get(i);
				String action;
				if (contractRoyaltyUnitFeeDO.getActionType() == IFDRDataObject.MODE_INSERT) {
					action = "I";
				} else if (contractRoyaltyUnitFeeDO.getActionType() == IFDRDataObject.MODE_LOGICAL_DELETE) {
					action = "D";
				} else if (contractRoyaltyUnitFeeDO.getActionType() == IFDRDataObject.MODE_UPDATE) {
					action = "U";
				} else if (contractRoyaltyUnitFeeDO.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE) {
					action = "omit";
				} else {
					action = "V";
				}
				if (!"omit".equals(action)) {
					addContractRoyaltyUnitFeeRecord(conn, contractDO, contractRoyaltyUnitFeeDO, user, action);
				}
			}
		}
		logger.debug("addContractRoyaltyUnitFees <exit>");
	}

	/**
	 * Unit minimum guarantee counterpart: 21 values for a new request and 24 for an unchanged item
	 * with an active flag. The licences count is bound as the string the DO holds.
	 */
	private void addContractRoyaltyUnitMinGuarRecord(Connection conn, ContractDO contractDO, ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO, FDRUser user, String action) throws SQLException {
		logger.debug("addContractRoyaltyUnitMinGuarRecord <entry>");
		Object[] parameters;
		String statementSQL = "";
		if ("".equals(contractRoyaltyUnitMinGuarDO.getActive()) || !"V".equals(action)) {
			contractRoyaltyUnitMinGuarDO.setAuthStatus("U");
			contractRoyaltyUnitMinGuarDO.setInputBy(user.getUserName());
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom()),
					convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarType(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarUnitMinGuarantee()), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarLumpMinGuarantee()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinLicensesPerYear(),
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinNotDependOnVol(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarCrossCollateral(), contractDO.getContractId(), contractRoyaltyUnitMinGuarDO.getActive(), action, contractRoyaltyUnitMinGuarDO.getAuthBy(), contractRoyaltyUnitMinGuarDO.getAuthStatus(), contractRoyaltyUnitMinGuarDO.getDeleteTime(), contractRoyaltyUnitMinGuarDO.getInputBy() };

			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR_FOR_NEW_RECORD;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR_FOR_NEW_RECORD);
			}
			logger.debug("addContractRoyaltyUnitMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		} else {
			parameters = new Object[] { contractDO.getContractAuthId(), action, contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarRightRoyaltyId(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateFrom(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDateTo(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeFrom()),
					convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarVolumeTo()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarType(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarDate(), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarUnitMinGuarantee()), convertStringToBigDecimal(contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarLumpMinGuarantee()), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinLicensesPerYear(),
					contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarMinNotDependOnVol(), contractRoyaltyUnitMinGuarDO.getRoyaltyUnitMinGuarCrossCollateral(), contractDO.getContractId(), contractRoyaltyUnitMinGuarDO.getActive(), action, contractRoyaltyUnitMinGuarDO.getAuthBy(), contractRoyaltyUnitMinGuarDO.getAuthStatus(), contractRoyaltyUnitMinGuarDO.getDeleteTime(), contractRoyaltyUnitMinGuarDO.getInputBy(), contractRoyaltyUnitMinGuarDO.getInputTime(),
					contractRoyaltyUnitMinGuarDO.getValidFrom(), contractRoyaltyUnitMinGuarDO.getValidTo() };
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR;
			} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_MIN_GUAR);
			}
			logger.debug("addContractRoyaltyUnitMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
		}
		logger.debug("addContractRoyaltyUnitMinGuarRecord <exit>");
	}

	/**
	 * Same action mapping and skip rule as the unit fee loop, applied to
	 * getRoyaltyUnitMinGuaranteesDO().
	 */
	private void addContractRoyaltyUnitMinGuars(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException {
		logger.debug("addContractRoyaltyUnitMinGuars <entry>");
		if (contractDO.getRoyaltyUnitMinGuaranteesDO() != null) {
			for (int i = 0; i < contractDO.getRoyaltyUnitMinGuaranteesDO().size(); i++) {
				ContractRoyaltyUnitMinGuarDO contractRoyaltyUnitMinGuarDO = contractDO.getRoyaltyUnitMinGuaranteesDO().get(i);
				String action;
				if (contractRoyaltyUnitMinGuarDO.getActionType() == IFDRDataObject.MODE_INSERT) {
					action = "I";
				} else if (contractRoyaltyUnitMinGuarDO.getActionType() == IFDRDataObject.MODE_LOGICAL_DELETE) {
					action = "D";
				} else if (contractRoyaltyUnitMinGuarDO.getActionType() == IFDRDataObject.MODE_UPDATE) {
					action = "U";
				} else if (contractRoyaltyUnitMinGuarDO.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE) {
					action = "omit";
				} else {
					action = "V";
				}
				if (!"omit".equals(action)) {
					addContractRoyaltyUnitMinGuarRecord(conn, contractDO, contractRoyaltyUnitMinGuarDO, user, action);
				}
			}
		}
		logger.debug("addContractRoyaltyUnitMinGuars <exit>");
	}
	
	/**
	 * The test is written the other way round from the sibling writers but splits the same way:
	 * only "V" with a non-empty active flag keeps its audit fields, binding 22 values. A null
	 * active flag counts as non-empty, so a "V" item with a null active keeps its fields too.
	 */
	private void addContractRoyaltyUnitCapsRecord(Connection conn, ContractDO contractDO, ContractRoyaltyUnitCapDO contractRoyaltyUnitCapsDO, FDRUser user, String action) throws SQLException
	{
		logger.debug("addContractRoyaltyUnitCapsRecord <entry>");
		
		if(!"".equals(contractRoyaltyUnitCapsDO.getActive()) && "V".equals(action))
		{
			//editing existing records.
			Object [] parameters = 		
			{
				contractDO.getContractAuthId(),
				action,
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapRightRoyaltyId(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateFrom(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateTo(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeFrom()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeTo()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapType(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapDate(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapUnitMaxCap()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapLumpMaxCap()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapMaxLicensesPerYear(),
				contractDO.getContractId(),
				contractRoyaltyUnitCapsDO.getActive(),
				action,
				contractRoyaltyUnitCapsDO.getAuthBy(),
				contractRoyaltyUnitCapsDO.getAuthStatus(),
				contractRoyaltyUnitCapsDO.getDeleteTime(),
				contractRoyaltyUnitCapsDO.getInputBy(),
				contractRoyaltyUnitCapsDO.getInputTime(),
				contractRoyaltyUnitCapsDO.getValidFrom(),
				contractRoyaltyUnitCapsDO.getValidTo()
			};

			String statementSQL = "";

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_CAPS;
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_CAPS);
			}	

			logger.debug("addContractRoyaltyUnitCapsRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);			
		}
		else
		{
			// Only this branch stamps auth status "U" and the acting user, and it binds 19 values.
			contractRoyaltyUnitCapsDO.setAuthStatus("U");
			contractRoyaltyUnitCapsDO.setInputBy(user.getUserName());
			
			//creating new records.
			Object [] parameters = 
			{
				contractDO.getContractAuthId(),
				action,
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapRightRoyaltyId(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateFrom(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapDateTo(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeFrom()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapVolumeTo()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapType(),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapCapDate(),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapUnitMaxCap()),
				convertStringToBigDecimal(contractRoyaltyUnitCapsDO.getRoyaltyUnitCapLumpMaxCap()),
				contractRoyaltyUnitCapsDO.getRoyaltyUnitCapMaxLicensesPerYear(),
				contractDO.getContractId(),
				contractRoyaltyUnitCapsDO.getActive(),
				action,
				contractRoyaltyUnitCapsDO.getAuthBy(),
				contractRoyaltyUnitCapsDO.getAuthStatus(),
				contractRoyaltyUnitCapsDO.getDeleteTime(),
				contractRoyaltyUnitCapsDO.getInputBy()
			};
		
			String statementSQL = "";

			if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
			{
				statementSQL = ContractSQLUtilsOracle.INSERT_AUTH_CONTRACT_UNITS_CAPS_FOR_NEW_RECORD;
			}
			else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
			{
				statementSQL = prepareSQL(ContractSQLUtilsTeradata.INSERT_AUTH_CONTRACT_UNITS_CAPS_FOR_NEW_RECORD);
			}
	
			logger.debug("addContractRoyaltyUnitCapsRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
			saveObject(conn, statementSQL, parameters);
        }
		
		logger.debug("addContractRoyaltyUnitCapsRecord <exit>");
	}

	/**
	 * Same mapping over getRoyaltyUnitCapsDO(). The null check guards the loop.
	 */
	private void addContractRoyaltyUnitCaps(Connection conn, ContractDO contractDO, FDRUser user) throws SQLException
	{
		logger.debug("addContractRoyaltyUnitCapss <entry>");

		if(contractDO.getRoyaltyUnitCapsDO() != null)
		{
			for(int i = 0 ; i < contractDO.getRoyaltyUnitCapsDO().size() ; i++)
			{
				ContractRoyaltyUnitCapDO contractRoyaltyUnitCapsDO = contractDO.getRoyaltyUnitCapsDO().get(i);
				String action = null;
				
				if(contractRoyaltyUnitCapsDO.getActionType() == IFDRDataObject.MODE_INSERT)
				{													
					action = "I";
				}
				else if(contractRoyaltyUnitCapsDO.getActionType() == IFDRDataObject.MODE_LOGICAL_DELETE)
				{
					action = "D";
				}
				else if(contractRoyaltyUnitCapsDO.getActionType() == IFDRDataObject.MODE_UPDATE)
				{
					action = "U";
				}
				else if(contractRoyaltyUnitCapsDO.getActionType() == IFDRDataObject.MODE_PHYSICAL_DELETE)
				{
					action = "omit";
				}
				else
				{
					action = "V";					
				}

				if(!"omit".equals(action))
				{	
					addContractRoyaltyUnitCapsRecord(conn, contractDO, contractRoyaltyUnitCapsDO, user, action);
				}
			}
		}

		logger.debug("addContractRoyaltyUnitCapss <exit>");
	}

	/**
	 * Deletes the pending group row under the DO's auth id, which is bound as the Long itself.
	 */
	private void deleteContractGroupRecord(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractGroupRecord <entry>");		
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_GROUP;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_GROUP);
		}
		
		logger.debug("deleteContractGroupRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");			
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractGroupRecord <exit>");
	}

	/**
	 * Deletes the pending royalty price row under the auth id.
	 */
	private void deleteContractRoyaltyPriceRecord(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyPriceRecord <entry>");				
			
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_ROYALTY_PRICE;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_ROYALTY_PRICE);
		}	
		
		logger.debug("deleteContractRoyaltyPriceRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("deleteContractRoyaltyPriceRecord <exit>");
	}

	/**
	 * Deletes the pending minimum guarantee row under the auth id.
	 */
	private void deleteContractMinGuarRecord(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractMinGuarRecord <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_MIN_GUAR;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_MIN_GUAR);
		}

		logger.debug("deleteContractMinGuarRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("deleteContractMinGuarRecord <exit>");
	}

	/**
	 * Deletes every pending party row under the auth id, however many there are.
	 */
	private void deleteContractPartyRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractPartyRecords <entry>");
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};
		
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_PARTY;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_PARTY);
		}

		logger.debug("deleteContractPartyRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractPartyRecords <exit>");
	}

	/**
	 * Deletes all pending right rows under the auth id.
	 */
	private void deleteContractRightRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRightRecords <entry>");				
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};
		
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_RIGHT;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_RIGHT);
		}	
		
		logger.debug("deleteContractRightRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRightRecords <exit>");
	}

	/**
	 * Deletes all pending right royalty rows under the auth id.
	 */
	private void deleteContractRightRoyaltyRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRightRoyaltyRecords <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_RIGHT_ROYALTY;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_RIGHT_ROYALTY);
		}	
		
		logger.debug("deleteContractRightRoyaltyRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRightRoyaltyRecords <exit>");
	}

	/**
	 * Deletes all pending unit fee rows under the auth id.
	 */
	private void deleteContractRoyaltyUnitFeeRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyUnitFeeRecords <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_UNITS_FEE;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_UNITS_FEE);
		}	
		
		logger.debug("deleteContractRoyaltyUnitFeeRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRoyaltyUnitFeeRecords <exit>");
	}

	/**
	 * Deletes all pending unit minimum guarantee rows under the auth id.
	 */
	private void deleteContractRoyaltyUnitMinGuarRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyUnitMinGuarRecords <entry>");			

		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_UNITS_MIN_GUAR;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_UNITS_MIN_GUAR);
		}	

		logger.debug("deleteContractRoyaltyUnitMinGuarRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);

		logger.debug("deleteContractRoyaltyUnitMinGuarRecords <exit>");
	}

	/**
	 * Deletes all pending unit cap rows under the auth id.
	 */
	private void deleteContractRoyaltyUnitCapRecords(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRoyaltyUnitCapRecords <entry>");	
		
		Object [] parameters =
		{
			contractDO.getContractAuthId()
		};

		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.DELETE_CONTRACT_AUTH_UNITS_CAPS;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.DELETE_CONTRACT_AUTH_UNITS_CAPS);
		}	

		logger.debug("deleteContractRoyaltyUnitCapRecords about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");		
		saveObject(conn, statementSQL, parameters);
		
		logger.debug("deleteContractRoyaltyUnitCapRecords <exit>");
	}

	/**
	 * Clears every pending child of one auth contract row on the caller's connection, so that
	 * updateContractAuth can write them again from the DO. The auth contract row itself is not
	 * deleted. A failure in any delete throws SQLException, and the caller's rollback undoes the
	 * deletes already run.
	 */
	private void deleteContractRelatedData(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("deleteContractRelatedData <entry>");

		deleteContractGroupRecord(conn, contractDO);
		
		deleteContractRoyaltyPriceRecord(conn, contractDO);
		
		deleteContractMinGuarRecord(conn, contractDO);
		
		deleteContractPartyRecords(conn, contractDO);
		
		deleteContractRightRecords(conn, contractDO);
		
		deleteContractRightRoyaltyRecords(conn, contractDO);
		
		deleteContractRoyaltyUnitFeeRecords(conn, contractDO);
		
		deleteContractRoyaltyUnitMinGuarRecords(conn, contractDO);
		
		deleteContractRoyaltyUnitCapRecords(conn, contractDO);
				
		logger.debug("deleteContractRelatedData <exit>");
	}
	
	/**
	 * Updates the existing pending contract row identified by the DO's auth id. The action comes
	 * from the caller; in updateContractAuth it is the DO's stored flag.
	 */
	private void updateContractRecord(Connection conn, ContractDO contractDO, FDRUser user, String action) throws SQLException
	{
		logger.debug("updateContractRecord <entry>");
		
		// Stamps the acting user as input-by and clears auth-by on the caller's DO before binding.
		contractDO.setInputBy(user.getUserName());
		contractDO.setAuthBy("");	

		Object objLetterOfCreditBankId = null;
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			objLetterOfCreditBankId = contractDO.getLetterOfCreditBankId();
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			objLetterOfCreditBankId = convertStringToBigDecimal(contractDO.getLetterOfCreditBankCliCode());
		}
		
		// Values are positional and must match UPDATE_AUTH_CONTRACT in both dialects. Action is
		// bound twice, and contract id and auth id come last. The option term entry joins period
		// and period type, either missing one taken as empty, so 12 and "M" bind as "12M" and no
		// period binds as empty.
		Object [] parameters =
		{
			action,	
			contractDO.getContractNo(),
			contractDO.getVersionNo(),
			contractDO.getContractStatusId(),
			contractDO.getContractTypeId(),
			contractDO.getContractName(),
			contractDO.getContractDescription(),
			contractDO.getReportingRegionId(),
			contractDO.getTerritoryId(),
			contractDO.getCountryId(),
			contractDO.getContractStartDate(),
			contractDO.getContractEndDate(),
			StringUtils.defaultString(contractDO.getOptionTermPeriod()) + StringUtils.defaultString(contractDO.getOptionTermPeriodType()),
			contractDO.getDistribChannelId(),
			contractDO.getRightsCategoryId(),
			contractDO.getLegalJurisId(),
			contractDO.getContractContentName(),
			contractDO.getLetterOfCreditContentName(),
			convertStringToBigDecimal(contractDO.getLetterOfCreditAmount()),
			contractDO.getLetterOfCreditValidToDate(),
			objLetterOfCreditBankId,
			contractDO.getContractExtention(),
			contractDO.getInterestPaymentCalculation(),
			convertStringToBigDecimal(contractDO.getMarketingCosts()),
			contractDO.getContractGroupId(),
			contractDO.getPurchOrSaleAgreement(),
			contractDO.getActive(),
			action,
			contractDO.getAuthBy(),
			contractDO.getInputBy(),
			contractDO.getContractId(),
			contractDO.getContractAuthId()
		};	
		
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{
			statementSQL = ContractSQLUtilsOracle.UPDATE_AUTH_CONTRACT;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL(ContractSQLUtilsTeradata.UPDATE_AUTH_CONTRACT);
		}
		
		logger.debug("updateContractRecord about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
		saveObject(conn, statementSQL, parameters);
				
		logger.debug("updateContractRecord <exit>");
	}
	
	/**
	 * Writes both file blobs onto the pending contract row identified by the DO's auth id, so that
	 * row must exist first.
	 */
	private void updateContractBLOBData(Connection conn, ContractDO contractDO) throws SQLException
	{
		logger.debug("updateContractBLOBData <entry>");				
		
		Object [] selectParameters =
		{
			contractDO.getContractAuthId()
		};
		
		// Both arrays are passed together, including a file that was not loaded.
		byte[][] updateParameters =
		{
			contractDO.getContractContentFile(),
			contractDO.getLetterOfCreditContentFile()
		};
		
		String statementSQLForClearBlobs = "";
		String statementSQLForUpdateBlobs = "";
		
		// On Oracle the two blob columns are first reset by a separate statement, and then
		// saveBlobs writes the bytes. Teradata goes straight to saveBlobs.
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE)
		{			
			statementSQLForClearBlobs = ContractSQLUtilsOracle.UPDATE_AUTH_CONTRACT_BLOBS_WITH_EMPTY;
			statementSQLForUpdateBlobs = ContractSQLUtilsOracle.UPDATE_AUTH_CONTRACT_BLOBS;
				
			logger.debug("updateContractBLOBData about to execute statement: [" + statementSQLForClearBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
			saveObject(conn, statementSQLForClearBlobs, selectParameters);
			
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA)
		{									
			statementSQLForUpdateBlobs = prepareSQL(ContractSQLUtilsTeradata.UPDATE_AUTH_CONTRACT_BLOBS);
		}
		
		logger.debug("updateContractBLOBData about to execute statement: [" + statementSQLForUpdateBlobs + " parameters:" + Arrays.toString(selectParameters) + "]");
		saveBlobs(conn, statementSQLForUpdateBlobs, selectParameters, updateParameters);					
			
		logger.debug("updateContractBLOBData <exit>");
	}

    /**
     * Returns false when the contract number and version are already taken, either by a live
     * contract or by an unauthorised pending insert or update request, and true otherwise. The
     * contract's own live row also counts, so any number and version already in FR_CONTRACT gives
     * false.
     */
    public boolean validateContractKeyUniqness(final ContractDO contractDO) {
        logger.debug("validateContractKeyUniqness <entry>");
        boolean valid = true;
        String[] parameters = new String[2];
        parameters[0] = contractDO.getContractNo();
        parameters[1] = contractDO.getVersionNo();
        List<Row> rows;

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            // UNION removes duplicate rows, and each branch selects a different constant, so the
            // count is 0, 1 or 2 however many rows match.
            statementSQL = "SELECT COUNT(*) CONTRACT_COUNT FROM"
                    + " ( SELECT 1 FROM FR_CONTRACT WHERE CON_CONTRACT_NO = :1"
                    + "  AND CON_VERSION_NO = :2"
                    + " UNION"
                    + "  SELECT 2 FROM FR_AUTH_CONTRACT WHERE CONA_CONTRACT_NO = :1"
                    + "   AND CONA_VERSION_NO = :2"
                    + "   AND CONA_INS_UPD_DEL_FLAG IN ('I' , 'U')"
                    + "   AND CONA_AUTH_STATUS = 'U' ) ";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            // The Teradata derived table has a column alias (C) and a table alias (sel1). The text
            // then goes through prepareSQL like the constants.
            statementSQL = "SELECT COUNT(*) CONTRACT_COUNT FROM"
                    + " ( SELECT 1 AS C FROM FR_CONTRACT WHERE CON_CONTRACT_NO = :1"
                    + "  AND CON_VERSION_NO = :2"
                    + " UNION"
                    + "  SELECT 2 AS C FROM FR_AUTH_CONTRACT WHERE CONA_CONTRACT_NO = :1"
                    + "   AND CONA_VERSION_NO = :2"
                    + "   AND CONA_INS_UPD_DEL_FLAG IN ('I' , 'U')"
                    + "   AND CONA_AUTH_STATUS = 'U' ) sel1 ";
            statementSQL = prepareSQL(statementSQL);
        }
        // Both texts refer to each placeholder twice, once per UNION branch, and each marker binds
        // its own value. The array is doubled to [contractNo, versionNo, contractNo, versionNo] so
        // there is one value per occurrence, in the order :1, :2, :1, :2. If the placeholders in
        // the SQL change, this copy must change to match.
        List<String> paramList = new ArrayList<String>(Arrays.asList(parameters));
        paramList.addAll(Arrays.asList(parameters));
        parameters = paramList.toArray(new String[0]);
        logger.debug("validateContractKeyUniqness about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters) + "]");
        rows = findObjects(statementSQL, parameters);
        logger.debug("validateContractKeyUniqness statement executed OK");

        Row countRow = null;
        // Worked cases: a live match alone gives 1 and false, and a pending insert alone also
        // gives 1 and false. Neither gives 0 and true, and both give 2 and false. An empty result
        // leaves true.
        if (rows.size() > 0) {
            countRow = rows.get(0);
            // CONTRACT_COUNT must arrive as a BigDecimal, or the cast fails.
            if (((BigDecimal) countRow.get("CONTRACT_COUNT")).longValue() >= 1) {
                valid = false;
            }
        }
        logger.debug("validateContractKeyUniqness <exit>");
        return valid;
    }

    /**
     * Utility method to return contractStatuses as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getContractStatuses() {
        // Lists active contract statuses ordered by id. The numeric id becomes text, and the
        // description joins id and name, so status 3 named Open gives "3 - Open". A null name
        // shows as "3 - null" through string concatenation.
        logger.debug("getContractStatuses <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT CS_STATUS_ID, CS_STATUS_NAME"
                    + " FROM FR_CONTRACT_STATUS"
                    + " WHERE CS_ACTIVE = 'A' ORDER BY CS_STATUS_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT CS_STATUS_ID, CS_STATUS_NAME"
                    + " FROM FR_CONTRACT_STATUS"
                    + " WHERE CS_ACTIVE = 'A' ORDER BY CS_STATUS_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getContractStatuses about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getContractStatuses statement executed OK");
        // Null rows are skipped rather than added blank.
        for(Row contractStatusRow : rows) {
            if (contractStatusRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId(getLongString((BigDecimal) contractStatusRow.get("CS_STATUS_ID")));
                gcdo.setDescription(getLongString((BigDecimal) contractStatusRow.get("CS_STATUS_ID")) + " - "
                        + (String) contractStatusRow.get("CS_STATUS_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getContractStatuses <exit>");
        return result;
    }

    /**
     * Utility method to return contractTypes as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getContractTypes() {
        // Active contract types ordered by id. These ids are already text, so the description is
        // "id - name" directly.
        logger.debug("getContractTypes <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT COT_CONTRACT_TYPE_ID, COT_CONTRACT_TYPE_NAME"
                    + " FROM FR_CONTRACT_TYPE"
                    + " WHERE COT_ACTIVE = 'A' ORDER BY COT_CONTRACT_TYPE_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT COT_CONTRACT_TYPE_ID, COT_CONTRACT_TYPE_NAME"
                    + " FROM FR_CONTRACT_TYPE"
                    + " WHERE COT_ACTIVE = 'A' ORDER BY COT_CONTRACT_TYPE_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getContractTypes about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getContractTypes statement executed OK");
        for (Row contractTypeRow : rows) {
            if (contractTypeRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) contractTypeRow.get("COT_CONTRACT_TYPE_ID"));
                gcdo.setDescription((String) contractTypeRow.get("COT_CONTRACT_TYPE_ID") + " - "
                        + (String) contractTypeRow.get("COT_CONTRACT_TYPE_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getContractTypes <exit>");
        return result;
    }

    /**
     * Utility method to return regions as a list of generalCodesDO objects.
     */
    public List<GeneralCodesDO> getRegions() {
        // Active regions ordered by client code. The code id is RE_REGION_ID, but the description
        // shows the client code and the name, so a region's id does not appear in its label.
        logger.debug("getRegions <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT RE_REGION_ID, RE_REGION_CLIENT_CODE, RE_REGION_NAME"
                    + " FROM FR_REGION"
                    + " WHERE RE_ACTIVE = 'A' ORDER BY RE_REGION_CLIENT_CODE";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT RE_REGION_ID, RE_REGION_CLIENT_CODE, RE_REGION_NAME"
                    + " FROM FR_REGION"
                    + " WHERE RE_ACTIVE = 'A' ORDER BY RE_REGION_CLIENT_CODE";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getRegions about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getRegions statement executed OK");
        for (Row regionRow : rows) {
            if (regionRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) regionRow.get("RE_REGION_ID"));
                gcdo.setDescription((String) regionRow.get("RE_REGION_CLIENT_CODE") + " - "
                        + (String) regionRow.get("RE_REGION_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getRegions <exit>");
        return result;
    }

    /**
     * Active channels ordered by id. The numeric id becomes text, and the description pairs it
     * with the channel client code rather than a name.
     */
    public List<GeneralCodesDO> getChannels() {
        logger.debug("getChannels <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT CH_CHANNEL_ID, CH_CHANNEL_CLICODE FROM FR_CHANNEL"
                    + " WHERE CH_ACTIVE = 'A' ORDER BY CH_CHANNEL_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT CH_CHANNEL_ID, CH_CHANNEL_CLICODE FROM FR_CHANNEL"
                    + " WHERE CH_ACTIVE = 'A' ORDER BY CH_CHANNEL_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getChannels about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getChannels statement executed OK");
        for (Row channelRow : rows) {
            if (channelRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId(getLongString((BigDecimal) channelRow.get("CH_CHANNEL_ID")));
                gcdo.setDescription(getLongString((BigDecimal) channelRow.get("CH_CHANNEL_ID")) + " - "
                        + (String) channelRow.get("CH_CHANNEL_CLICODE"));
                result.add(gcdo);
            }
        }

        logger.debug("getChannels <exit>");
        return result;
    }

    /**
     * Utility method to return rights categories as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getRightsCategories() {
        // Active rights categories ordered by id, labelled "id - name".
        logger.debug("getRightsCategories <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT RIC_RIGHTS_CATEGORY_ID, RIC_RIGHTS_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_CATEGORY"
                    + " WHERE RIC_ACTIVE = 'A' ORDER BY RIC_RIGHTS_CATEGORY_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT RIC_RIGHTS_CATEGORY_ID, RIC_RIGHTS_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_CATEGORY"
                    + " WHERE RIC_ACTIVE = 'A' ORDER BY RIC_RIGHTS_CATEGORY_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getRightsCategories about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getRightsCategories statement executed OK");
        for (Row rightsCategoryRow : rows) {
            if (rightsCategoryRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) rightsCategoryRow.get("RIC_RIGHTS_CATEGORY_ID"));
                gcdo.setDescription((String) rightsCategoryRow.get("RIC_RIGHTS_CATEGORY_ID") + " - "
                        + (String) rightsCategoryRow.get("RIC_RIGHTS_CATEGORY_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getRightsCategories <exit>");
        return result;
    }

    /**
     * Utility method to return legal jurisdictions as a list of generalCodesDO
     * objects.
     */
    public List<GeneralCodesDO> getLegalJurisdictions() {
        // Active legal jurisdictions ordered by id, labelled "id - name".
        logger.debug("getLegalJurisdictions <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT LJ_LEGAL_JURIS_ID, LJ_LEGAL_JURIS_NAME"
                    + " FROM FR_LEGAL_JURIS"
                    + " WHERE LJ_ACTIVE = 'A' ORDER BY LJ_LEGAL_JURIS_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT LJ_LEGAL_JURIS_ID, LJ_LEGAL_JURIS_NAME"
                    + " FROM FR_LEGAL_JURIS"
                    + " WHERE LJ_ACTIVE = 'A' ORDER BY LJ_LEGAL_JURIS_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getLegalJurisdictions about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getLegalJurisdictions statement executed OK");
        for (Row legalJurisdictionRow : rows) {
            if (legalJurisdictionRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) legalJurisdictionRow.get("LJ_LEGAL_JURIS_ID"));
                gcdo.setDescription((String) legalJurisdictionRow.get("LJ_LEGAL_JURIS_ID") + " - "
                        + (String) legalJurisdictionRow.get("LJ_LEGAL_JURIS_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getLegalJurisdictions <exit>");
        return result;
    }

    /**
     * Active rights sub-categories ordered by id, labelled "id - name".
     */
    public List<GeneralCodesDO> getRightsSubCategories() {
        logger.debug("getRightsSubCategories <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT RSC_RIGHTS_SUB_CATEGORY_ID, RSC_RIGHTS_SUB_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_SUB_CATEGORY"
                    + " WHERE RSC_ACTIVE = 'A' ORDER BY RSC_RIGHTS_SUB_CATEGORY_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT RSC_RIGHTS_SUB_CATEGORY_ID, RSC_RIGHTS_SUB_CATEGORY_NAME"
                    + " FROM FR_RIGHTS_SUB_CATEGORY"
                    + " WHERE RSC_ACTIVE = 'A' ORDER BY RSC_RIGHTS_SUB_CATEGORY_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getRightsSubCategories about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getRightsSubCategories statement executed OK");
        for (Row rightsSubCategoryRow : rows) {
            if (rightsSubCategoryRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) rightsSubCategoryRow.get("RSC_RIGHTS_SUB_CATEGORY_ID"));
                gcdo.setDescription((String) rightsSubCategoryRow.get("RSC_RIGHTS_SUB_CATEGORY_ID") + " - "
                        + (String) rightsSubCategoryRow.get("RSC_RIGHTS_SUB_CATEGORY_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getRightsSubCategories <exit>");
        return result;
    }

    /**
     * Active brands ordered by id. The second part of the label comes from BRN_STATUS_NAME.
     */
    public List<GeneralCodesDO> getBrandNames() {
        logger.debug("getBrandNames <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT BRN_BRAND_ID, BRN_STATUS_NAME"
                    + " FROM FR_BRAND_NAME"
                    + " WHERE BRN_ACTIVE = 'A' ORDER BY BRN_BRAND_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT BRN_BRAND_ID, BRN_STATUS_NAME"
                    + " FROM FR_BRAND_NAME"
                    + " WHERE BRN_ACTIVE = 'A' ORDER BY BRN_BRAND_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getBrandNames about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getBrandNames statement executed OK");
        for (Row brandNameRow : rows) {
            if (brandNameRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) brandNameRow.get("BRN_BRAND_ID"));
                gcdo.setDescription((String) brandNameRow.get("BRN_BRAND_ID") + " - "
                        + (String) brandNameRow.get("BRN_STATUS_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getBrandNames <exit>");
        return result;
    }

    /**
     * Utility method to return formats as a list of generalCodesDO objects.
     */
    public List<GeneralCodesDO> getFormats() {
        // Active formats ordered by id, labelled "id - name".
        logger.debug("getFormats <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME"
                    + " FROM FR_FORMAT"
                    + " WHERE FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT FOR_FORMAT_ID, FOR_FORMAT_NAME"
                    + " FROM FR_FORMAT"
                    + " WHERE FOR_ACTIVE = 'A' ORDER BY FOR_FORMAT_ID";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getFormats about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getFormats statement executed OK");
        for (Row formatRow : rows) {
            if (formatRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) formatRow.get("FOR_FORMAT_ID"));
                gcdo.setDescription((String) formatRow.get("FOR_FORMAT_ID") + " - "
                        + (String) formatRow.get("FOR_FORMAT_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getFormats <exit>");
        return result;
    }

    /**
     * Utility method to return units of measure as a list of generalCodesDO objects.
     */
    public List<GeneralCodesDO> getUnitOfMeasure() {
        // Active units of measure ordered by code, labelled "code - name".
        logger.debug("getUnitOfMeasure <entry>");

        GeneralCodesDO gcdo = null;
        List<Row> rows;
        List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

        // Choose dialect specific SQL.
        String statementSQL = "";
        if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
            statementSQL = "SELECT UOM_CODE, UOM_NAME"
                    + " FROM FR_UNIT_OF_MEASURE"
                    + " WHERE UOM_ACTIVE = 'A' ORDER BY UOM_CODE";
        } else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
            statementSQL = "SELECT UOM_CODE, UOM_NAME"
                    + " FROM FR_UNIT_OF_MEASURE"
                    + " WHERE UOM_ACTIVE = 'A' ORDER BY UOM_CODE";
            statementSQL = prepareSQL(statementSQL);
        }
        logger.debug("getUnitOfMeasure about to execute statement: [" + statementSQL + "]");
        rows = findObjects(statementSQL);
        logger.debug("getUnitOfMeasure statement executed OK");
        for (Row formatRow : rows) {
            if (formatRow != null) {
                gcdo = new GeneralCodesDO();
                gcdo.setGeneralCodeId((String) formatRow.get("UOM_CODE"));
                gcdo.setDescription((String) formatRow.get("UOM_CODE") + " - "
                        + (String) formatRow.get("UOM_NAME"));
                result.add(gcdo);
            }
        }

        logger.debug("getUnitOfMeasure <exit>");
        return result;
    }

}

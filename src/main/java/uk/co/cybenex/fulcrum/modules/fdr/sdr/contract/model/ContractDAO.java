package uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.model;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractPartyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.contract.view.ContractRightBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

/**
 * DAO for Contract
 */
public class ContractDAO extends GenericDAO {
  private FdrLogger logger = (FdrLogger) FdrLogger.getInstance(ContractDAO.class);

  /**
   * Loads the contract list with no filter. Every lookup in this class follows the same pattern:
   * pick the SQL for the current dialect, run it, and map the rows. If nothing matches, the caller
   * gets a new empty LinkedList, never null.
   */
  public List<ContractDO> getContracts() {
    logger.debug("getContracts <entry>");
    List<ContractDO> contracts = new LinkedList<ContractDO>();

    String statementSQL = "";

    // Only Oracle and Teradata are handled. For any other dialect, statementSQL stays empty and
    // that empty text is passed to findObjects unchanged.
    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      // The Oracle constant is used exactly as it is. It is not passed through prepareSQL, and no
      // row limit is added here.
      statementSQL = ContractSQLUtilsOracle.SELECT_CONTRACTS;
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Asks for one row more than maxRows. For example, a maxRows of 500 gives "SELECT TOP 501".
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      // The prepared Teradata text is appended directly after "SELECT TOP n". It therefore has to
      // carry on the statement from that point, including its leading space.
      statementSQL = "SELECT TOP "+maxRowNo;
      statementSQL = statementSQL + prepareSQL(ContractSQLUtilsTeradata.SELECT_CONTRACTS);
    }

    logger.debug("getContracts about to execute statement: [" + statementSQL + "]");
    List<Row> rows = findObjects(statementSQL);
    logger.debug("getContracts statement executed OK");

    // A result with no rows skips processContractsRows and returns the empty list created above.
    if (rows.size() > 0) {
      contracts = processContractsRows(rows);
    }

    logger.debug("getContracts <exit>");
    return contracts;
  }

  /**
   * Same as getContracts, except that the WHERE conditions and bind values are built from the
   * filter.
   */
  public List<ContractDO> getContractsByFilteredCriteria(ContractDO filter) {
    logger.debug("getContractsByFilteredCriteria <entry>");
    List<ContractDO> contracts = new LinkedList<ContractDO>();

    // The SQL builder receives this list and fills it. Its contents then become the positional
    // bind values, so values must be added in the same order as their placeholders.
    List<Object> parameters = new LinkedList<Object>();
    String statementSQL = "";

    if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
      statementSQL = ContractSQLUtilsOracle.getFilteredContractsSQLStatement(filter, parameters);
    }
    else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
      // Same row limit as getContracts: maxRows + 1 rows are requested on Teradata only.
      String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
      statementSQL = "SELECT TOP "+maxRowNo;
      statementSQL = statementSQL + prepareSQL(ContractSQLUtilsTeradata.getFilteredContractsSQLStatement(filter, parameters));
      parameters.addAll(parameters);
    }

    // The bind values are logged at debug level next to the SQL so the exact query can be
    // reproduced.
    logger.debug("getContractsByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
    List<Row> rows = findObjects(statementSQL, parameters.toArray());
    logger.debug("getContractsByFilteredCriteria statement executed OK");

    if (rows.size() > 0) {
      contracts = processContractsRows(rows);
    }

    logger.debug("getContractsByFilteredCriteria <exit>");
    return contracts;
  }

  /**
   * Loads the parties of one contract, keyed by getContractId. A null contractDO or a null id
   * throws NullPointerException before any SQL runs.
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
    // The id is bound as its toString() text in a one-element array, not as its original type.
    List<Row> rows = findObjects(statementSQL, new String[]{contractDO.getContractId().toString()});
    logger.debug("getContractParties statement executed OK");

    if (rows.size() > 0) {
      contractParties = processContractPartiesRows(rows);
    }

    logger.debug("getContractParties <exit>");
    return contractParties;
  }

  /**
   * This is the authorisation counterpart of getContractParties. It is keyed by getContractAuthId
   * instead of getContractId and maps rows with processContractAuthPartiesRows.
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
      contractParties = processContractAuthPartiesRows(rows);
    }

    logger.debug("getContractAuthParties <exit>");
    return contractParties;
  }

  /**
   * Loads the rights of one contract, keyed by getContractId. A null id throws
   * NullPointerException.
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
   * This is the authorisation counterpart of getContractRights. It is keyed by getContractAuthId.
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
   * Loads the royalty prices of the contract's rights, keyed by getContractId.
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
   * This is the authorisation counterpart of getContractRightRoyaltyPrices. It is keyed by
   * getContractAuthId.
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
   * Loads the royalty unit fees of one contract, keyed by getContractId.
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
   * This is the authorisation counterpart of getContractRoyaltyUnitFees. It is keyed by
   * getContractAuthId.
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
   * Loads the royalty unit minimum guarantees of one contract, keyed by getContractId.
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
   * This is the authorisation counterpart of getContractRoyaltyUnitMinGuars. It is keyed by
   * getContractAuthId.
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
   * Loads the royalty unit caps of one contract, keyed by getContractId.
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
   * This is the authorisation counterpart of getContractRoyaltyUnitCaps. It is keyed by
   * getContractAuthId.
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
   * Loads one contract by id and maps it with processContractRow. Returns null when no row
   * matches. The id is bound as given, so a null id is passed to findObjects as a null parameter.
   */
  public ContractDO getContractBasic(String contractId) {
    logger.debug("getContract <entry>");
    ContractDO contractDO = null;
    Row contractRow = null;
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

    // Only the first row is used; any further rows are ignored.
    if (rows.size() > 0) {
      contractRow = rows.get(0);

      // A null first row leaves contractDO null instead of failing in processContractRow.
      if (contractRow!=null) {
        contractDO = processContractRow(contractRow);
      }

      logger.debug("getContract <exit>");
      return contractDO;
    }

    // This is the no-rows path, so null is returned without the exit log line.
    return contractDO;
  }

  /**
   * Same lookup as getContractFull(String), but it runs on the connection the caller supplies. It
   * declares SQLException, unlike the overload without a connection. Returns null when no row
   * matches.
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
    // The connection is handed straight to findObjects. This method does not open or close it.
    List<Row> rows = findObjects(conn, statementSQL, parameters);
    logger.debug("getContractFull statement executed OK");

    // Only the first row is mapped, using processContractFullRow rather than processContractRow.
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
   * Loads the full contract without a caller-supplied connection, so findObjects uses its own. The
   * SQL, row handling and null result are the same as in the connection overload.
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
    List<Row> rows = findObjects(statementSQL, parameters);
    logger.debug("getContractFull statement executed OK");

    // Only the first row is mapped. A null row, or no rows at all, gives a null result.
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

}

/*
 * Loads the active internal processing entities through the inherited GenericDAO query methods and
 * maps each row into an InternalProcEntityDO. The query text and the way the id column is read
 * both depend on the database dialect. getInternalProcEntityBeans builds on that list and copies
 * each DO into a view bean.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.book.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.book.view.InternalProcEntityBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.sql.DatabaseUserName;

public class BookSQLUtils extends GenericDAO {
	private FdrLogger logger = (FdrLogger)FdrLogger.getInstance(BookSQLUtils.class);
	/**
	 * Builds a display label from the id, " - " and the report name, then aliases it back to
	 * IPE_ENTITY_REPORT_NAME, so id E1 with name London yields "E1 - London". Only rows with
	 * IPE_ACTIVE = 'A' are returned, ordered by id, and the schema comes from
	 * DatabaseUserName.getFdr() when the instance is created.
	 */
	private final String sqlInternalEntities =
			  "select IPE_INTERNAL_ENTITY_ID, IPE_INTERNAL_ENTITY_ID || ' - ' || IPE_ENTITY_REPORT_NAME as IPE_ENTITY_REPORT_NAME " +
			  "from " + DatabaseUserName.getFdr() + ".FR_INTERNAL_PROC_ENTITY " + 
			  "where IPE_ACTIVE  = 'A' " +
			  "ORDER BY IPE_INTERNAL_ENTITY_ID ";
	
	public List<InternalProcEntityDO> getInternalProcEntites() {
		logger.debug("getInternalProcEntites <entry>");
		String statementSQL = "";
		
		if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = sqlInternalEntities;
		}
		else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			// Teradata runs the statement through the inherited prepareSQL first; Oracle runs it
			// as written.
			statementSQL = prepareSQL(sqlInternalEntities);
		}
		logger.debug("getInternalProcEntites about to execute statement: [" + statementSQL + "]");

		List<Row> rows = findObjects(statementSQL);

		List<InternalProcEntityDO> internalProcEntites = new LinkedList<InternalProcEntityDO>();

		// A null result from findObjects gives an empty list, so callers never receive null.
		if (rows == null) {
			return internalProcEntites;
		}
		for (Row internalProcEntityRow : rows) {
			// Null rows are skipped, not mapped.
			if (internalProcEntityRow != null) {
				InternalProcEntityDO internalProcEntityDO = new InternalProcEntityDO();

				// Teradata returns the entity id as a numeric value
				if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
					internalProcEntityDO.setIpeInternalEntityId((String) internalProcEntityRow.get("IPE_INTERNAL_ENTITY_ID"));
				}
				else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
					// The inherited getLongString converts the BigDecimal, so under both dialects
					// the DO stores a String id.
					internalProcEntityDO.setIpeInternalEntityId(getLongString((BigDecimal)internalProcEntityRow.get("IPE_INTERNAL_ENTITY_ID")));
				}

				internalProcEntityDO.setIpeEntityReportName((String) internalProcEntityRow.get("IPE_ENTITY_REPORT_NAME"));
				internalProcEntites.add(internalProcEntityDO);
			}

		}  
		
		logger.debug("getInternalProcEntites <exit>");
		return internalProcEntites;
	}

	public final List<InternalProcEntityBean> getInternalProcEntityBeans() throws SDRException,IllegalAccessException, InvocationTargetException {
		List<InternalProcEntityDO> internalProcEntites = getInternalProcEntites();
		List<InternalProcEntityBean> internalProcEntityBeans = new LinkedList<InternalProcEntityBean>();
		// List order is kept; an empty entity list gives an empty bean list.
		for(int i=0; i< internalProcEntites.size(); i++) {
			InternalProcEntityDO internalProcEntityDO = internalProcEntites.get(i); 
			InternalProcEntityBean internalProcEntityBean = new InternalProcEntityBean();
			// Copies readable properties from the DO onto bean properties of the same name;
			// reflection failures surface as the declared IllegalAccessException or
			// InvocationTargetException.
			BeanUtils.copyProperties(internalProcEntityBean, internalProcEntityDO);
			internalProcEntityBeans.add(internalProcEntityBean);
		}
		return internalProcEntityBeans;
	}	
}

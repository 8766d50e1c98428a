package uk.co.cybenex.fulcrum.modules.slr.adjustment.model;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBean;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;

public class AdjustmentsDAO extends GenericDAO
{
	private static FdrLogger logger = (FdrLogger) FdrLogger.getInstance(AdjustmentsDAO.class);

	/**
	 * Is a pick list being used?
	 * The check includes links to FR_ADJUSTMENT_TYPE_COL and FR_AUTH_ADJUSTMENT_TYPE_COL 
	 * 
	 * @return True if the pick list is being used, false otherwise
	 */
	public boolean isPickListInUse(String selectedPickList)
	{
		logger.debug("isPickListInUse <entry>");
		boolean isInUse = false;
				
		Object[] parameters = null;
		String statementSQL="";
		
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.ORACLE)
		{			
			statementSQL="SELECT APL_PICK_LIST_ID" +
				" FROM FR_ADJUSTMENT_PICK_LIST" +
				" WHERE APL_PICK_LIST_ID = :1 " +
				"AND " +
				"(" +
				"EXISTS (SELECT ADTC_PICK_LIST_ID FROM FR_ADJUSTMENT_TYPE_COL WHERE ADTC_PICK_LIST_ID = APL_PICK_LIST_ID) " +
				"OR " +
				"EXISTS (SELECT ADTCA_PICK_LIST_ID FROM FR_AUTH_ADJUSTMENT_TYPE_COL WHERE ADTCA_PICK_LIST_ID = APL_PICK_LIST_ID)" +
				")";
		}
		else
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{	
			statementSQL=prepareSQL(AdjustmentsSQLUtilsTeradata.SELECT_IS_PICK_LIST_IN_USE);
		}
		
		parameters=new Object[] {selectedPickList};
						
		logger.debug("isPickListInUse about to execute statement: [" + statementSQL + " parameters:"  + Arrays.toString(parameters)+ "]");
		List<Row> row=findObjects(statementSQL,parameters);
		logger.debug("isPickListInUse statement executed OK");
		
		// Any returned row means the pick list exists and at least one of the two column tables
		// refers to it.
		if (row.size() > 0)
				isInUse=true;
		
		logger.debug("isPickListInUse <exit>");			
		return isInUse;
	}

	// A single value (no separator found) is wrapped in a DECIMAL cast for Teradata.
	private String handleNullForTeradataDecimal(String list, String separator) 
	{
		// indexOf below 1 means the separator is either absent or the first character. For
		// example, "5" becomes " cast (5 AS DECIMAL(12,0)) ".
		if(list.indexOf(separator) < 1)
			   list = " cast (" + list + " AS DECIMAL(12,0)) ";
			
		return list;		
	}
	
	public String getSizeSelectedColumn(String tableName, String field)
	{
		String result=null;
		String statementSQL="";
		Object[] parameters=null;
		
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			statementSQL = prepareSQL("SELECT ColumnLength FROM dbc.COLUMNS "
										+ "WHERE upper(tableName)=upper(:1) AND ColumnName = :2");
			parameters = new Object[] {tableName, field};
		}
		
		logger.debug("getSizeSelectedColumn about to execute statement: [" + statementSQL + "]");
		List<Row> rows=findObjects(statementSQL,parameters);
		logger.debug("getSizeSelectedColumn statement executed OK");
		
		// If several rows come back, the last one's length wins. If no rows come back, the result
		// is null.
		for (Row sizeColumns : rows )
		{
			if (sizeColumns!= null)
				result = ((Integer)sizeColumns.get("COLUMNLENGTH")).toString();
		}
		
		logger.debug("getSizeSelectedColumn <exit>");
		return result;
	}
	
	public boolean checkSelectedPicklists(List<AdjustmentTypeDO> typeColumnList , String[] selectedColumns)
	{
		logger.debug("checkSelectedPicklists <entry>");
		boolean pickListsExists=true;
		
		List<Integer> pickListIdList= new ArrayList<Integer>();
		
		if (selectedColumns!=null && selectedColumns.length>0)
		{
			for (String sCols: selectedColumns)
				for (AdjustmentTypeDO adjTypeColumn : typeColumnList)
				{
					if (sCols.equals(adjTypeColumn.getColumnName()))
					{
						// The column must have a pick list id, and the pick list id
						// should not already be selected for inclusion.
						//
						if (adjTypeColumn.getTypeColPickListId()!=0)
							if (!pickListIdList.contains(adjTypeColumn.getTypeColPickListId()))
								pickListIdList.add(adjTypeColumn.getTypeColPickListId());
						// Only the first column with a matching name is used.
						break;
					}
				}
			
			// With no selected columns, or none that have a pick list, no query runs and the
			// result stays true.
			if (pickListIdList.size()>0)
				pickListsExists=checkIfPickListsExist(pickListIdList);
		}
		
		logger.debug("checkSelectedPicklists <exit>");
		return pickListsExists;
	}
	
	private boolean checkIfPickListsExist(List<Integer> pickListIdList)
	{
		logger.debug("checkIfPickListsExist <entry>");
		
		boolean allExists=true;
		
		Object[] parameters=null;				
		String statementSQL="";
		
		if (DatabaseDialectUtil.getDialect()!=DatabaseDialect.ORACLE)
		if (DatabaseDialectUtil.getDialect()==DatabaseDialect.TERADATA)
		{
			statementSQL="SELECT COUNT(*) AS PL_COUNT FROM FR_ADJUSTMENT_PICK_LIST" +
						" WHERE APL_PICK_LIST_ID IN :ids";
			
			// Arrays.toString gives "[3, 7]", which becomes "(3, 7)" for the IN list. The ids are
			// Integers, so only digits, commas and spaces reach the SQL.
			statementSQL = statementSQL.replace(":ids", Arrays.toString(pickListIdList.toArray()).replace('[','(').replace(']',')'));							    
		}

		logger.debug("checkIfPickListsExist about to execute statement: [" + statementSQL + "]");
		List<Row> rows = findObjects(statementSQL, parameters);
		logger.debug("checkIfPickListsExist statement executed OK");
		
		// The count equals the list size only when every id exists. This relies on the caller
		// passing each id once.
		if (rows.size()>0)
			if (((BigDecimal)rows.get(0).get("PL_COUNT")).intValue()!=pickListIdList.size())
				allExists=false;
						
		logger.debug("checkIfPickListsExist <exit>");
		return allExists;
	}
	
	public String showBigDecimalTeradata(String value)
	{
		logger.debug("showBigDecimalTeradata <exit>");
		
		String negative = "";
		String result;

		if (value.equals(BigDecimal.ZERO.toString()))
			result = BigDecimal.ZERO.toString();
		else if (value.contains("E"))
		{
			String digit;
			
			if (value.indexOf("-") == 0)
			{
				digit = value.substring(1, value.indexOf("E"));
				negative = "-";				
			}
			else
				digit = value.substring(0, value.indexOf("E"));
		
			// Reads the exponent as everything after the last minus sign, so the exponent is taken
			// as negative. Example: "1.5E-7" gives digit "1.5", exponent 7, prefix "0.000000" (six
			// zeros), digit scaled to "15", result "0.00000015"; "-2E-3" gives "-0.002".
			String zeroValue = value.substring(value.lastIndexOf("-")+1, value.length());
	
			String newValue = "0.";
			
			for(int i =1;i< Integer.parseInt(zeroValue);i++)
				newValue = newValue + "0";
	    			
			if (digit.contains("."))
			{
				BigDecimal digitValue = new BigDecimal(digit);
				// Scaling by ten and keeping only the part before the point drops the decimal
				// point from the mantissa.
				BigDecimal scaled = digitValue.multiply(new BigDecimal("10"));
				digit = scaled.toString().substring(0,scaled.toString().indexOf("."));
			}	
	   		
			result = negative + newValue + digit;
		}
		else
			result = value;
			
		logger.debug("showBigDecimalTeradata <exit>");
		
		return result;	
	}
	
	
	public List<AdjustmentBean> populateAdjustmentHeaderLines(List adjustmentsList) throws IllegalAccessException,InvocationTargetException 
	{
		logger.debug("populateAdjustmentHeaderLines <entry>");
		List<AdjustmentBean> adjustmentBeanList = new LinkedList<AdjustmentBean>();
		// create or populate our list of objects to go out on the page	  	

		for (int i = 0; i < adjustmentsList.size(); i++)
	  	{
			AdjustmentDO adjustmentDO = (AdjustmentDO)adjustmentsList.get(i);

			// Only entries with a null header id are turned into beans for the page.
			if (adjustmentDO.getAdjustmentHeaderId() == null)
			{
				AdjustmentBean adjustmentBean = new AdjustmentBean();
				BeanUtils.copyProperties(adjustmentBean, adjustmentDO); 
		
				if (adjustmentBean.getAdjustmentHeaderCountAmount() != null)
					adjustmentBean.setAdjustmentHeaderCountAmount(showBigDecimalTeradata(adjustmentBean.getAdjustmentHeaderCountAmount().toString()));
				adjustmentBeanList.add(adjustmentBean);
			}
	  	}
		logger.debug("populateAdjustmentHeaderLines <exit>");
		return adjustmentBeanList;
	}
	
	public AdjustmentBean adjustmentHeader(List adjustmentsList, Long headerId) throws IllegalAccessException,InvocationTargetException 
	{
		logger.debug("adjustmentHeader <entry>");
		AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
    	AdjustmentBean adjustmentBean = new AdjustmentBean();		
		//the purpose of this loop is to go through the list and look for the matching adjustment header to return.

		String id=Long.toString(headerId);

		for (int i = 0; i < adjustmentsList.size(); i++)
			{
				AdjustmentDO adjustmentDO = (AdjustmentDO)adjustmentsList.get(i);

			 // Every matching entry is copied over the same bean, so the last match wins. With no
			 // match, an empty bean is returned.
			 if (adjustmentDO.getAdjustmentId().equals(id))
						{
							BeanUtils.copyProperties(adjustmentBean, adjustmentDO); 
							if (adjustmentBean.getAdjustmentHeaderCountAmount() != null)
								adjustmentBean.setAdjustmentHeaderCountAmount(adjustmentsDAO.showBigDecimalTeradata(adjustmentBean.getAdjustmentHeaderCountAmount().toString()));
						}
			}
		logger.debug("adjustmentHeader <exit>");
		return adjustmentBean;
	}

}

/*
 * Serves the Struts screens that open one adjustment line for editing, save the edited line and
 * take file uploads for it. getAdjustmentToEdit (or getAdjustmentEditBack, which restores a saved
 * form) reads the line's column definitions and stored values through AdjustmentsDAO and puts the
 * column list both on the form and in the adjustment session info. updateAdjustmentItem later
 * reads that session list back by position to carry file attachments into the save. It then
 * recomputes the header total from the amount captured at load time, saves through the DAO and
 * reloads the header's lines. uploadAdjustmentEditFile replaces the session info with the uploaded
 * files so the next save can see them.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.dispatch;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.action.AdjustmentFile;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentSessionInfo;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Each public method taking (mapping, form, request, response) is a dispatch entry point. Each one
 * ends by choosing a forward: "success", "updateSuccess", VALIDATION_FAILURE or "error".
 */
public class AdjustmentEditLineDispatchAction extends AdjustmentBaseDispatchAction
{
	//Logging
	private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger
	(AdjustmentEditLineDispatchAction.class);
	
	/**
	 * Used both as the request attribute for the edit page and as the form-history key, which lets
	 * getAdjustmentEditBack find the last edited form.
	 */
	public static final String REQUEST_KEY_ADJUSTMENT_EDIT   = "adjustment.edit.form";
	/**
	 * Request attribute under which updateAdjustmentItem publishes the form after a successful
	 * save, in place of the edit key.
	 */
	public static final String REQUEST_KEY_ADJUSTMENT    = "adjustment.form";
	public static final String REQUEST_KEY_STATUSES      = "statuses";
	public static final String VALIDATION_FAILURE        = "validation_failure";
	public static final String INVALID_TRANSACTION       = "invalid_transaction";


	/**
	 * Passed to the base class on construction; these task names are the access rights the base
	 * action is given for this screen.
	 */
	private static String[] fullAccessTasks =
		{
			"task.adjustment.batches.view",
		    "task.adjustment.batches.add",
		    "task.adjustment.batches.update",
		    "task.adjustment.batches.delete",
		    "task.adjustment.batches.validate"
		};
	
	public AdjustmentEditLineDispatchAction()
	{
		super(fullAccessTasks);
	}
	

	public ActionForward getAdjustmentEditBack(ActionMapping mapping, ActionForm incomingForm,
                                        	   HttpServletRequest request, HttpServletResponse response)
    throws Exception
    {
		logger.debug("getAdjustmentEditBack <entry>");
		
	    // A form saved by an earlier getAdjustmentToEdit call; null when this session has not yet
	    // opened a line for editing.
	    ActionForm form = (ActionForm) getFormHistory(request, REQUEST_KEY_ADJUSTMENT_EDIT);
	    
    	if (form == null){
    		// With no saved form, the request is handled as a fresh edit of whatever the incoming
    		// form selects.
    		return getAdjustmentToEdit( mapping,  incomingForm,  request,  response);
		}
    	logger.debug("getAdjustmentBack <exit>");
		// Copies the saved form's properties into the incoming form; the saved form itself is then
		// passed on, so its selection drives the reload.
		BeanUtils.copyProperties(incomingForm, form);  
		
		return getAdjustmentToEdit( mapping,  form,  request,  response);
    	
    }
	
	/**
	 * Get the list_detail view.
	 */
	public ActionForward getAdjustmentToEdit(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
	throws Exception, IOException 
	{
		logger.debug("getAdjustmentToEdit <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		AdjustmentForm form = (AdjustmentForm) incomingForm;
		try 
		{
			adjustmentsDAO = new AdjustmentsDAO();
			String previousAmount = null;
			
			
			// *** Set navigation details *** //
			String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
			// The back path is consumed here, so a second call in the same session reads it again
			// from whatever the session then holds.
			removeKeyValueFromSession(request, "AdjustmentBackFormsPath");
			form.setBackFormsPath(sBackFormsPath);
			
			// Set the back button
			if ( sBackFormsPath.length() == 0 )
			{
				// No back path in session: the back button returns to this edit action itself.
				form.setBackFormsPath("adjustmentEdit.do");
			}
			// or for the first row on the page
			else if ((form.isSpecifiedFormLast("adjustment.do"))    || (form.isSpecifiedFormLast("adjustmentBatches.do"))
				|| (form.isSpecifiedFormLast("adjustments.do"))	)
			{
				// Arriving from one of the three listing actions: this page is appended to the
				// trail and the last listing page is remembered. Example: stored
				// "adjustments.do~adjustment.do" gives back path
				// "adjustments.do~adjustment.do~adjustmentEdit.do" and previous form
				// "adjustment.do".
				form.setBackFormsPath(  
					form.getBackFormsPath().concat("~adjustmentEdit.do"));
				String[] lastFormTable = sBackFormsPath.split("~");
				form.setAdjustmentPreviousForm(  
						lastFormTable[lastFormTable.length-1]  );  
			}
			int idType; 
			String id;
			String targetTablePK;
			String targetTable;
			
			// A row picked from a listing carries its keys in one string split on
			// "~ADJUSTMENT_SEPARATOR~". Field 0 is the type id, 1 the line id, 2 the target table,
			// 3 its key column, 6 the group id and 7 the batch id. Fewer than eight fields throws,
			// and the catch below turns that into the "error" forward.
			if(form.getSelectedItems().length>0){
				String selId = form.getSelectedItems()[0];
				idType        = Integer.parseInt(selId.split("~ADJUSTMENT_SEPARATOR~")[0]);
				id             = selId.split("~ADJUSTMENT_SEPARATOR~")[1];
				targetTablePK = selId.split("~ADJUSTMENT_SEPARATOR~")[3];
				targetTable = selId.split("~ADJUSTMENT_SEPARATOR~")[2];
				int groupId    = Integer.parseInt(selId.split("~ADJUSTMENT_SEPARATOR~")[6]);
				
				form.setViewType("read");
				form.setTypeId(idType);
				form.setGroupId(groupId);
				form.setAdjustmentTargetTablePK(targetTablePK);
				form.setAdjustmentTargetTable(targetTable);
				form.setAdjustmentBatchId(Long.parseLong(selId.split("~ADJUSTMENT_SEPARATOR~")[7]));
			}else
			{
				// A row picked inside the header's line list holds only the line id before
				// "ADJUSTMENT_SEPARATOR" (no tildes); type and target table must already be on the
				// form. If the separator is absent, indexOf gives -1, substring throws and the
				// request goes to "error".
				String selId=form.getSelectedLineItems()[0] ;
				idType                 = form.getTypeId();
				id                      = selId.substring(0,selId.indexOf("ADJUSTMENT_SEPARATOR"));
				targetTablePK          = form.getAdjustmentTargetTablePK();
				targetTable             = form.getAdjustmentTargetTable();
			}
	        
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
	        // Create and edit rights are looked up per adjustment type for the session user.
	        form.setCanCreate(adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString( idType ), user, "CREATE"));
	        form.setCanEdit(adjustmentsDAO.getAdjustmentTypePrivilege(Integer.toString( idType ), user, "EDIT")); 
					
			// The header structure supplies the document-attachment column, which the DAO uses
			// when choosing which line columns to return.
			AdjustmentTypeDO headerStructure = adjustmentsDAO.getAdjustmentType(  idType );
//			Returns List<AdjustmentDO> of LineItem columns to display
			List<AdjustmentDO> adjustmentColumnsList = adjustmentsDAO.getAdjustmentTypeColumnList(idType,headerStructure.getDocAttachmentColumn());
			
			// Every column name goes into columnNames. Date, file-attachment and decimal columns
			// are also listed by format so the DAO can read each kind of value in its own way.
			ArrayList<String> columnBlobNames = new ArrayList<String>();
			ArrayList<String> columnDateNames = new ArrayList<String>();
			ArrayList<String> columnNames     = new ArrayList<String>();
			ArrayList<String> columnDecimalNames = new ArrayList<String>(); 
			
			// Keyed by upper-cased column name. The value rows returned below are looked up by
			// their own column name, so they must arrive in upper case; a miss gives null, and the
			// exception that follows ends in the "error" forward.
			Map <String, AdjustmentDO> columnMap = new HashMap <String, AdjustmentDO> (); 
			for (int i = 0; i < adjustmentColumnsList.size(); i++)
			{
				
				AdjustmentDO adj = adjustmentColumnsList.get(i);
				
				// Upper-casing here keeps the map key and the name sent to the DAO identical.
				String columnName = adj.getColumnName().toUpperCase();
				columnMap.put (  columnName  ,  adj );
				// Keep a sequential index to be used in output /validation later
				adj.setSequenceNumber(Integer.toString(i));
 
				columnNames.add(columnName);
				if(adj.getTypeColFormat().equals("DATE")){
					columnDateNames.add(columnName);
				}
				if(adj.getTypeColFormat().equals("FILE_ATTACHMENT")){
					columnBlobNames.add(columnName);
				}
				if(adj.getTypeColFormat().equals("DECIMAL") || adj.getTypeColFormat().equals("POSITIVE_DECIMAL") || adj.getTypeColFormat().equals("NEGATIVE_DECIMAL")){
					columnDecimalNames.add(columnName);
				}
				// If mandatory tag label with a *
				if(adj.getIsMandatory().equals("Y")){
					// Mandatory columns get " * " appended to their label for display only; the
					// stored label text is not changed.
					adj.setColumnLabel(
							adj.getColumnLabel() + " * " );
				}
				if (StringUtils.isNotEmpty(adj.getAdjustmentValueList())){
					// Columns backed by a value list get their selectable codes now, so the page
					// can render a picker.
					adj.setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem (adj.getAdjustmentValueList()));
				}
				// Setting the value if default exists
				if (StringUtils.isNotEmpty(adj.getTypeColDefaultValue())){
					// Date defaults other than SYSDATE or CURRENT_TIMESTAMP are turned into a
					// display string. For Oracle the DAO splits the default into day, month and
					// year, which are rebuilt as a date and shown as dd-MMM-yyyy. For Teradata the
					// DAO resolves the date itself. Other dialects keep the raw default.
					if(adj.getTypeColFormat().equals("DATE") &&
							 ! adj.getTypeColDefaultValue().equals("SYSDATE") &&
							 ! adj.getTypeColDefaultValue().equals("CURRENT_TIMESTAMP")){
						if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
							adj.setTypeColDefaultValue(ApplicationUtils.formatDate(ApplicationUtils.getDate(AdjustmentsDAO.getDefaultDay(adj.getTypeColDefaultValue()),
	                                AdjustmentsDAO.getDefaultMonth(adj.getTypeColDefaultValue()),
	                                AdjustmentsDAO.getDefaultYear(adj.getTypeColDefaultValue())), "dd-MMM-yyyy"));
						}else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
							Date defaultDate = adjustmentsDAO.retrieveDate(adj.getTypeColDefaultValue());
							adj.setTypeColDefaultValue(ApplicationUtils.dateToStringWithStandardFormatNew(defaultDate));
						}
					}else {
						   adj.setTypeColDefaultValue ( adj.getTypeColDefaultValue() );
					}
				} 
			} 
			
			// Reads the stored values of this one line, identified by id within the target table
			// and key column, one AdjustmentDO per column.
			List<AdjustmentDO> adjColumnValueList = adjustmentsDAO.getAdjustmentItem( columnNames, 
					                                                                  columnBlobNames,
									  				                                  columnDateNames,
									  				                                  columnDecimalNames, 
									  				                                  id,
									  				                                  targetTablePK,
									  				                                  targetTable) ;
			for (AdjustmentDO adjValue : adjColumnValueList) 
			{
				columnMap.get(adjValue.getColumnName()).setAdjustmentValue(adjValue.getAdjustmentValue());
				columnMap.get(adjValue.getColumnName()).setAdjustmentFile(adjValue.getAdjustmentFile());
				// A non-empty blob is read back as an AdjustmentFile to show the stored file's
				// name. A read failure is only logged, so the page still opens without the file
				// marked as loaded.
				if ( adjValue.getAdjustmentFile() != null && adjValue.getAdjustmentFile().length > 0){
					byte[] myBytesFromAdj = null;
					myBytesFromAdj = adjValue.getAdjustmentFile();
					String contentType = null;
		            try
		            {
		                //  get the name of the file from the object
		                AdjustmentFile af = AdjustmentFile.fromBlob( myBytesFromAdj );
		                contentType = af.getContentType();
		                columnMap.get(adjValue.getColumnName()).setAdjustmentUploadFileName(af.getFileName()); // the stored file's name, as after an upload
		                columnMap.get(adjValue.getColumnName()).setAdjustmentContentLoaded(true);
		            } catch (IOException e) {
		            	logger.error("Failed to get adjustment file",e);
		                e.printStackTrace();
		            } catch (ClassNotFoundException e) {
		            	logger.error("Failed to get adjustment file",e);
		                e.printStackTrace();
		            }
				}
				columnMap.get(adjValue.getColumnName()).setAdjustmentDateValue(adjValue.getAdjustmentDateValue());
				if ( adjValue.getAdjustmentDateValue()!=null ){
					// A date value replaces the string value with the standard display format, so
					// date columns always show a formatted date whenever one is stored.
					columnMap.get(adjValue.getColumnName()).setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew( adjValue.getAdjustmentDateValue()));
				}
				// The amount column's value at load time is kept as the previous amount.
				// updateAdjustmentItem subtracts it from the header total before adding the new
				// value.
				if( form.getAdjustmentAmountColumn()!=null && adjValue.getColumnName().equals(form.getAdjustmentAmountColumn()) ){ 
					if(  StringUtils.isNotEmpty(adjValue.getAdjustmentValue()) ){       //  if amount in function of HEADER structure
						previousAmount = adjValue.getAdjustmentValue();
					}
				}
				// Need to check for value list items that are NOT preceeded with 0's
				if (
						// check only for decimal fields in case decimal value entered in CRUD
						columnMap.get(adjValue.getColumnName()).getTypeColFormat().equals("DECIMAL") && 
						columnMap.get(adjValue.getColumnName()).getAdjustmentValueListItem() != null && 
						adjValue.getAdjustmentValue() != null &&
						!columnMap.get(adjValue.getColumnName()).getAdjustmentValueListItem().isEmpty() 
					) 
				{
					// Loop through list items looking for a match
					List<GeneralCodesDO> adjustmentValueListItem = columnMap.get(adjValue.getColumnName()).getAdjustmentValueListItem();
					// Decimal values with a value list are swapped for the list code's own text
					// when the two are numerically equal, so the picker finds a match. Example:
					// stored "5.00" and code "5" compare equal under compareTo, so the value
					// becomes "5". A non-numeric code or value throws and sends the request to
					// "error".
					String value = adjValue.getAdjustmentValue();
					for (GeneralCodesDO adjustmentValueList : adjustmentValueListItem) {
						// get the target value
						BigDecimal valueDecimal = new BigDecimal(value);
						// Convert the list value from String to BigDecimal
						BigDecimal decimal = new BigDecimal(adjustmentValueList.getGeneralCodeId());
						// Compare by numeric value, regardless of scale
						if (decimal.compareTo(valueDecimal) == 0) {
							// reset the value
							columnMap.get(adjValue.getColumnName()).setAdjustmentValue( adjustmentValueList.getGeneralCodeId() );
							// exit the loop
							break;
						}
					}
				}
			}
			// Defaults to "0.0" when nothing was found, because updateAdjustmentItem parses this
			// field with new BigDecimal and needs a number.
			if(StringUtils.isNotEmpty(previousAmount)){
				form.setAdjustmentPreviousAmount(previousAmount);
			}else {
				form.setAdjustmentPreviousAmount("0.0");
			}
			form.setAdjustmentId(id);
			
			// Set the list PLUS the values
			form.setAdjustmentColumnList(adjustmentColumnsList);
			// The session copy of the column list is read back by index in updateAdjustmentItem,
			// so its order must match the form's list.
			AdjustmentSessionInfo adjustmentSessionInfo = AdjustmentDispatchAction.getAdjustmentFromSession(request);
			adjustmentSessionInfo.setColumnList(form.getAdjustmentColumnList());
			AdjustmentDispatchAction.setAdjustmentInSession(request, adjustmentSessionInfo);

			// Set the history and return the screen
			setFormHistory(request, REQUEST_KEY_ADJUSTMENT_EDIT, form);
			request.setAttribute(REQUEST_KEY_ADJUSTMENT_EDIT, form);
			
			
		}
		catch (Exception e)
		{
			logger.error("Failed to get adjustment",e);
			
			// Any failure while loading, including the parsing and lookup cases above, is reported
			// under "error.adjustment.get".
			populateActionErrors(e, request, "error.adjustment.get");
	
			return mapping.findForward("error");
		}
		logger.debug("getAdjustmentToEdit <exit>");
		return mapping.findForward("success");
	}
	
	
	public ActionForward updateAdjustmentItem(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response)
	throws Exception 
	{
		logger.debug("updateAdjustmentItem <entry>");
		AdjustmentsDAO adjustmentsDAO = null;
		AdjustmentForm form = (AdjustmentForm) incomingForm;
		try 
		{
			// *** Set navigation details *** //
			String sBackFormsPath = getKeyValueFromSession(request, "AdjustmentBackFormsPath");
			// Unlike getAdjustmentToEdit, the back path is read but left in the session.
			form.setBackFormsPath(sBackFormsPath);
			// When returning toward adjustment.do, the previous form is the second-to-last trail
			// entry. Example: "adjustments.do~adjustment.do" gives "adjustments.do". A one-entry
			// trail throws on index -1 and ends in "error".
			if ( form.isSpecifiedFormLast("adjustment.do"))
			{
				String[] lastFormTable = sBackFormsPath.split("~");
				form.setAdjustmentPreviousForm(  
						lastFormTable[lastFormTable.length-2]  );  
			}
					
			adjustmentsDAO = new AdjustmentsDAO();
			
			// Set the parent details into a DO
			AdjustmentDO adjustmentDO = new AdjustmentDO();
			// The DO takes the form's header fields (type id, amount column and others) and is
			// what the DAO saves.
			BeanUtils.copyProperties(adjustmentDO, form);
			List<GeneralCodesDO> adjustmentGroupList   = adjustmentsDAO.getAdjustmentGroups();
			form.setAdjustmentGroupList(adjustmentGroupList);
			List<GeneralCodesDO> adjustmentTypeList    =new LinkedList<GeneralCodesDO>();
			// Group, type and LPG picklists are refilled so the header page can render after the
			// save.
			adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer.toString( form.getGroupId() ));
			form.setAdjustmentTypeList(adjustmentTypeList);	
			List<GeneralCodesDO> adjustmentLpgList       = adjustmentsDAO.getAdjustmentLpgId();
			form.setAdjustmentLpgIdList(adjustmentLpgList);
			form.setNewBatch(true);
			form.setNewAdjustment(true);
		
			FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
			// Delete, validate and create rights are looked up per type for the session user and
			// set on the form for the header page.
			boolean canDelete   = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "DELETE");
			boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "VALIDATE");
			form.setCanCreate (adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "CREATE")); 
			form.setCanDelete(canDelete);
			form.setCanValidate(canValidate);
			
			//  Copy the line details into a lineDO //
			List<AdjustmentDO> adjustmentColumnsList = form.getAdjustmentColumnList();
			List<AdjustmentBean> adjustmentList = null;
			List<AdjustmentBean> adjustmentBeanList = null;
			List<AdjustmentBean> adjustmentBeanListHeader = null;
			
		      // Apply constant values, converting dates for the database dialect
	        if ( adjustmentColumnsList != null) {
	            // Constant values override what the user entered. Date constants are parsed and
	            // reformatted for Oracle or resolved through the DAO for Teradata. A date constant
	            // under any other dialect leaves the entered value as it is.
	            for (int i = 0; i < adjustmentColumnsList.size(); i++) {
	                AdjustmentDO adj = adjustmentColumnsList.get(i);
	                if (StringUtils.isNotEmpty(adj.getAdjustmentValueList())) {
	                    adj.setAdjustmentValueListItem(adjustmentsDAO.getAdjustmentValueListItem(adj.getAdjustmentValueList()));
	                }
	                if (StringUtils.isNotEmpty(adj.getAdjustmentConstantValue()) && adj.getTypeColFormat().equals("DATE")) {
	                    if(DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE){
	                        adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(ApplicationUtils.getDateNew ( adj.getAdjustmentConstantValue())));
	                        }else if(DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA){
	                            Date constatntDate = adjustmentsDAO.retrieveDate(adj.getAdjustmentConstantValue()); 
	                            adj.setAdjustmentValue(ApplicationUtils.dateToStringWithStandardFormatNew(constatntDate));
	                        } 
	                }else if(StringUtils.isNotEmpty(adj.getAdjustmentConstantValue()) ){
	                    adj.setAdjustmentValue(adj.getAdjustmentConstantValue());
	                }
	            }
	        }
			
			//	 ADD Validations
			ActionErrors errors = super.getActionErrors(request);
			// Line and picklist validation results are added to the errors already held for the
			// request.
			errors.add(form.validateLines(mapping, request));
			errors.add(form.validatePickList(mapping, request));
			
			// Any error stops the save. The form goes back in "create" view with the error section
			// shown and a summary message, and nothing reaches the database.
			if (errors != null && errors.size() > 0) 
			{
				String title = MessageResourcesHelper.getMessage("term.adjustment");
				errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage("error.static.add", title));
				super.populateActionErrors(request, errors);
				form.setViewType("create");
				form.setErrorSectionVisible(true);
				form.setAdjustmentColumnList(adjustmentColumnsList);
				request.setAttribute(REQUEST_KEY_ADJUSTMENT_EDIT, form);
				return mapping.findForward(VALIDATION_FAILURE);
			}
			
			//add the amount from the lines to the amount in form
			BigDecimal amount = BigDecimal.ZERO;
			// Date columns are converted on their DO before saving. Only the column named as the
			// amount column sets amount, and an empty value counts as zero. A non-numeric amount
			// throws and ends in "error".
			if ( adjustmentColumnsList != null ){
				for (AdjustmentDO adj : adjustmentColumnsList) {
					if(adj.getTypeColFormat().equals("DATE")){
						adjustmentsDAO.copyDateToDO(adj);
					}
					if(  (StringUtils.isNotEmpty(adjustmentDO.getAdjustmentAmountColumn())) &&
							(adj.getColumnName().equals(adjustmentDO.getAdjustmentAmountColumn()))    ){
							if (adj.getAdjustmentValue()==null || adj.getAdjustmentValue().equals(""))
							{
								amount = BigDecimal.ZERO;
							}
							else {
								amount = new BigDecimal(adj.getAdjustmentValue());
							}
					}
				}
			}
			// New header total = current header total + new line amount - amount at load time.
			// Example: header 100, previous 30, new 45 gives 100 + 45 - 30 = 115.
			BigDecimal previousAmount = new BigDecimal(form.getAdjustmentPreviousAmount());
			BigDecimal headerAmount = new BigDecimal(form.getAdjustmentHeaderCountAmount());
			previousAmount=previousAmount.negate();
			adjustmentDO.setAdjustmentBatchCountLine(form.getAdjustmentBatchCountLine());
			adjustmentDO.setAdjustmentHeaderCountLine( form.getAdjustmentHeaderCountLine() );
			adjustmentDO.setAdjustmentHeaderCountAmount(headerAmount.add(amount).add(previousAmount));
			// Any zero result, such as 0.00, is replaced by plain BigDecimal.ZERO so the scale is
			// not carried into the saved value.
			if ( adjustmentDO.getAdjustmentHeaderCountAmount().compareTo(BigDecimal.ZERO) == 0 ) {
				adjustmentDO.setAdjustmentHeaderCountAmount(BigDecimal.ZERO);
			}
			
			Object[] ID=null;
			AdjustmentSessionInfo adjustmentSessionInfo = AdjustmentDispatchAction.getAdjustmentFromSession(request);
			List<AdjustmentDO> adjColumnListFromSession = adjustmentSessionInfo.getColumnList();
			// File attachments live in the session list, not the posted form. For each file column
			// there that has an upload or stored bytes, the upload, its name and the bytes are
			// copied to the same position in the form's list. A session list longer than the
			// form's list throws and ends in "error".
			if ( adjColumnListFromSession != null){
				for (int i = 0; i < adjColumnListFromSession.size() ; i++) {
					// if ADJUSTMENT FILE was loaded to form
					if ( adjColumnListFromSession.get(i).getTypeColFormat().equals("FILE_ATTACHMENT") &&
						(adjColumnListFromSession.get(i).getAdjustmentUploadFile() != null || 
						adjColumnListFromSession.get(i).getAdjustmentFile() != null )	) {
						adjustmentColumnsList.get(i).setAdjustmentUploadFile( adjColumnListFromSession.get(i).getAdjustmentUploadFile() );
						adjustmentColumnsList.get(i).setAdjustmentUploadFileName( adjColumnListFromSession.get(i).getAdjustmentUploadFileName() );
						adjustmentColumnsList.get(i).setAdjustmentFile( adjColumnListFromSession.get(i).getAdjustmentFile() );
					}
				}
			}
			// Saves the header values and line columns for the user. The returned array's first
			// two entries are read below as ids.
			ID = adjustmentsDAO.updateAdjustmentItem (  	adjustmentDO,  
										 				 	adjustmentColumnsList  , 	user);
			// Copies the DO, now holding the values the DAO set, back onto the form.
			BeanUtils.copyProperties( form, adjustmentDO);
	 
			//ID[0] is the batch id, ID[1] the header id
			if ( form.getAdjustmentHeaderCountAmount() != null ) {
				// The header amount is passed through the DAO's display formatter before being
				// shown.
				form.setAdjustmentHeaderCountAmount(adjustmentsDAO.showBigDecimalTeradata( form.getAdjustmentHeaderCountAmount().toString()));
			}
			form.setAdjustmentBatchId(Long.parseLong(ID[0].toString()));
			form.setAdjustmentHeaderId(Long.parseLong(ID[1].toString()));
			// The line columns are cleared from the form because the next page shows the header's
			// line list, not the edit grid.
			adjustmentColumnsList = null;
			form.setAdjustmentColumnList(adjustmentColumnsList);

			//	 POPULATE Adjustments from DAO
			adjustmentList     = adjustmentsDAO.getAdjustment(adjustmentDO,Long.parseLong(ID[0].toString()));
			adjustmentBeanList = populateAdjustmentHeaderList(adjustmentList, Long.parseLong(ID[1].toString()) );
			form.setAdjustmentLineList(adjustmentBeanList);	
			adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
			form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
			String[] selectedHeader = new String[1];	
			// Preselects the saved header as "<headerId>ADJUSTMENT_SEPARATOR<headerCountLine>".
			// Example: header 42 with count 3 gives "42ADJUSTMENT_SEPARATOR3".
			selectedHeader[0]  = ID[1].toString() + "ADJUSTMENT_SEPARATOR" + adjustmentDO.getAdjustmentHeaderCountLine();
			form.setSelectedHeaderItems(selectedHeader);
	
			// After an edit the batch status shown on the form is set to "N".
			form.setAdjustmentBatchStatus("N");
			
			// Call adjustmentHeader so that the file is stored in form
			if( form.getAdjustmentGroupStructure().equals("H") && form.getAdjustmentHeaderId()!=null && form.getAdjustmentHeaderId()>0 ){
				AdjustmentBean adjustmentBean = new AdjustmentBean();
				adjustmentBean = adjustmentsDAO.adjustmentHeader( adjustmentList, adjustmentDO.getAdjustmentHeaderId());
				if(adjustmentBean.getAdjustmentHeaderFile() != null && adjustmentBean.getAdjustmentHeaderFile().length>0){
					byte[] myBytesFromAdj = null;
					myBytesFromAdj = adjustmentBean.getAdjustmentHeaderFile();
					form.setAdjustmentHeaderUploadFileName(AdjustmentDispatchAction.loadFileToForm(myBytesFromAdj,  request));
					form.setAdjustmentHeaderContentLoaded(true);
					
				}
			}
			// The per-line session data, including the attachments read above, is dropped once the
			// save has succeeded.
			AdjustmentDispatchAction.removeAdjustmentLineFromSession(request);
			
		}
		
		catch (Exception e)
		{
			logger.error("Failed to update adjustment",e);
			populateActionErrors(e, request, "error.adjustment.save.adjustment");
			return mapping.findForward("error");
		}
		
		// The success message is added only after the try block completes; every failure path has
		// already returned "error".
		ActionMessages messages = super.getActionMessages(request);
		String title = MessageResourcesHelper.getMessage("term.adjustment");
		messages.add("GLOBAL_INFO_MESSAGE", new ActionMessage("message.static.update.no.auth", title));
		super.populateActionMessages(request, messages);
		
		request.setAttribute(REQUEST_KEY_ADJUSTMENT, form);		
		logger.debug("updateAdjustmentItem <exit>");
		return mapping.findForward("updateSuccess");
	}
	
	public ActionForward uploadAdjustmentEditFile(ActionMapping mapping, ActionForm incomingForm, HttpServletRequest request, HttpServletResponse response) 
	throws Exception 
	{
		logger.debug("uploadAdjustmentEditFile <entry>");
		// Stays empty if the upload fails, although the error forward is taken before it would be
		// used.
		AdjustmentForm formUploadFile  = new AdjustmentForm();
		try 
		{
			AdjustmentDispatchAction dispatchAction =  new AdjustmentDispatchAction();
			// The upload itself is done by AdjustmentDispatchAction, which returns the form with
			// file data filled in.
			formUploadFile = (AdjustmentForm) dispatchAction.uploadAdjustmentFiles(mapping, incomingForm, request, response);
			// A fresh session info replaces any earlier one. It holds the column list and header
			// file fields that updateAdjustmentItem reads back.
			AdjustmentSessionInfo adjustmentSessionInfo = new AdjustmentSessionInfo();
			adjustmentSessionInfo.setColumnList(formUploadFile.getAdjustmentColumnList());
			adjustmentSessionInfo.setAdjustmentHeaderFile(formUploadFile.getAdjustmentHeaderFile());
			adjustmentSessionInfo.setAdjustmentHeaderUploadFile(formUploadFile.getAdjustmentHeaderUploadFile());
			adjustmentSessionInfo.setAdjustmentHeaderUploadFileName(formUploadFile.getAdjustmentHeaderUploadFileName());
			AdjustmentDispatchAction.setAdjustmentInSession(request, adjustmentSessionInfo);
			
		}
		catch (Exception e)
		{
			logger.error(e);
			// Any upload failure is reported under the generic "error" key.
			populateActionErrors(e, request, "error");
			return mapping.findForward("error");
		}
		
		logger.debug("uploadAdjustmentEditFile <exit>");
		// The edit key is used so the edit page redisplays with the uploaded files.
		request.setAttribute(REQUEST_KEY_ADJUSTMENT_EDIT, formUploadFile);	
		return mapping.findForward("success");
	}
	
	
	/**
	 * Method to populate ADJUSTMENT DO and H (Header)
	 * @param adjustmentsList
	 * @param headerID
	 * @return the beans of the lines belonging to the given header
	 * @throws IllegalAccessException
	 * @throws InvocationTargetException
	 */
	private List<AdjustmentBean> populateAdjustmentHeaderList(  
			List adjustmentsList,
            Long headerID
			) 
			throws IllegalAccessException, 
			InvocationTargetException 
	{
		// Keeps the input order; the result is empty when no adjustment matches the header id.
		List<AdjustmentBean> adjustmentBeanList = new LinkedList<AdjustmentBean>();
		logger.debug("populateAdjustmentHeaderList <entry>");
		for (int i = 0; i < adjustmentsList.size(); i++) 
		{
			AdjustmentDO adjustmentDO = (AdjustmentDO)adjustmentsList.get(i);
            // Load the correct header lines into the bean
            if (adjustmentDO.getAdjustmentHeaderId() !=null &&
                    adjustmentDO.getAdjustmentHeaderId().equals(headerID)){
                AdjustmentBean adjustmentBean = new AdjustmentBean();
                // Each matching DO is copied onto a new bean, so later changes to the bean do not
                // touch the reloaded list.
                BeanUtils.copyProperties( adjustmentBean,adjustmentDO);
                // output formatted
                if ( adjustmentBean.getAdjustmentHeaderCountAmount() != null &&
                        adjustmentBean.getAdjustmentHeaderCountAmount().equals(BigDecimal.ZERO.toString()) ) {
                    adjustmentBean.setAdjustmentHeaderCountAmount(BigDecimal.ZERO.toString());
                }
                adjustmentBeanList.add(adjustmentBean);     
            }	
		}
		logger.debug("populateAdjustmentHeaderList <exit>");
		return adjustmentBeanList ;
	}
	
}

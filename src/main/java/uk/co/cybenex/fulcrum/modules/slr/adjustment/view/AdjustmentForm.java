/*
 * Holds the state of the adjustment screens (option lists, the chosen group and type, batch and
 * header details, upload files and one AdjustmentDO per target-table column) and validates that
 * state. The column list drives most of the logic. getAdjustmentItem pads it so indexed properties
 * can bind. validateLines or validateOneLine then check each column against its format and copy
 * the first resolved message onto the column. validatePickList checks pick-list columns that carry
 * no error yet, so its result depends on running after line validation. The per-step checks
 * (group, type, batch, header, upload file, existing batch id) each return a fresh ActionErrors.
 */
package uk.co.cybenex.fulcrum.modules.slr.adjustment.view;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.core.forms.IFDRActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageKeys;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;


/**
 *
 * Form class for Adjustment.
 *
 */
public class AdjustmentForm extends AdjustmentBaseForm implements MessageKeys, IFDRActionForm{

    private static final long serialVersionUID = 100000336L;
    /** Logging **/
      
	private static FdrLogger logger = (FdrLogger)FdrLogger.getLogger(AdjustmentTypeForm.class);
	
	/**
	 * Public, static and not final, so any code can reassign this single value for every form
	 * instance.
	 */
	public static String ADJ_PATH_SEPARATOR = "~";
	private String adjustmentId;
	/**
	 * Option lists for the group, type and LPG drop-downs; the form only stores and returns
	 * whatever callers set.
	 */
	private List adjustmentGroupList; 					// Drop down list for group id
	private List adjustmentTypeList;					// Drop down list for type id
	private List adjustmentLpgIdList;					// Drop down list for Lpg id
	
	/**
	 * One AdjustmentDO per column. It stays null until set or first indexed access. The line and
	 * pick-list validators call size() on it, so it must be non-null when they run.
	 */
	private List<AdjustmentDO> adjustmentColumnList = null;
	
	private List adjustmentPickList;							// A list with all pick lists items for a certain DB Table
	private List adjustmentLineList;
	private List adjustmentHederLinesList;
	private int groupId;
	private int loadedGroupId;
	private String groupDesc;
	private int typeId;
	private int loadedTypeId;
	private String typeDesc;
	private String adjustmentValue;
	private String day;
	private String month;
	private String year;
	private String adjustmentTargetTable;
	private String adjustmentPickListValue;
	/**
	 * getColumnsLoaded overwrites this from the column list, so a value given to setColumnsLoaded
	 * lasts only until the next get.
	 */
	private Boolean columnsLoaded; 		// Check if columns are already loaded
	
	private String error;
	
	
	
	/**
	 * Backed by errorSectionVisible, declared further down, which starts false.
	 */
	public boolean isErrorSectionVisible() {
		return errorSectionVisible;
	}
	public void setErrorSectionVisible(boolean errorSectionVisible) {
		this.errorSectionVisible = errorSectionVisible;
	}
	
	private String adjustmentTargetTablePK;
	
	private String adjustmentGroupStructure=null;
	private String adjustmentValueCase;
	private String adjustmentConstantValue;
	private String adjustmentValueList;
	private List adjustmentValueListItem = null;
	/**
	 * Permission flags set by callers; the form only stores and returns them.
	 */
	private boolean canDelete;
	private boolean canValidate;
	
	private boolean canCreate;
	private boolean canEdit;
	
	
	private boolean errorSectionVisible = false;
	/**
	 * Batch and header ids are Long so null can mean none chosen; getPickListBatches prints a null
	 * batch id as the text null.
	 */
	private Long adjustmentBatchId = null;
	private String adjustmentLpgId;
	private String adjustmentLpgDesc;
	private String adjustmentBatchComment=null;
	private String adjustmentBatchStatus=null;
	
	/**
	 * Counts and amounts are kept as text starting at "0"; validateBatch checks
	 * adjustmentBatchCountLine as an integer.
	 */
	private String adjustmentBatchCountLine="0";
	private Long adjustmentHeaderId = null;
	private String adjustmentHeaderComment=null;
	private String adjustmentHeaderCountLine="0";
	private String adjustmentHeaderCountAmount="0";
	
	
	
	private String adjustmentHeaderCountAmountStr;
	private boolean newAdjustment = false;
	private boolean newBatch = false;
	private String adjustmentAmountColumn;
	private String adjustmentCurrencyColumn;
	/**
	 * Selection arrays start empty rather than null, so they can be iterated before any selection
	 * is posted; a setter can still store null.
	 */
	private String[] selectedHeaderItems= new String[0];
	private String[] selectedLineItems = new String[0];
	private Integer outstandingChanges;
	private String headerActive = null;
	private String selectedHeder;
	private String adjustmentPreviousAmount;
	/**
	 * Batch upload file, read by validateBatchFile and getCanUploadBatchFromFile.
	 */
	private FormFile adjustmentUploadBatchFile;
	private String [] selectedItems = new String[0];
	private List adjustmentFileErrorList=null;
	
	private String canUploadBatchFromFile;
	private String docAttachmentGranularity;
    
	private String docAttachmentColumn;
	/**
	 * Header upload file; validateHeader checks adjustmentHeaderUploadFileName, not this object.
	 */
	private FormFile adjustmentHeaderUploadFile;
	/**
	 * Starts as the empty string, which isAdjustmentHeaderContentFileNameBlank treats as blank.
	 */
	private String adjustmentHeaderUploadFileName = ""; // used to validate the filename
	// (name of file for selected Adjustment Header)
    private byte[]	adjustmentHeaderFile;            	// (content of file for selected Adjustment Header)
    private boolean adjustmentHeaderContentLoaded = false;
    
    private String viewType;
    private Date authTime;
	private String authTimeStr;
	
	/**
	 * Kept as text so validateExistingBatchId can report blank input and non-integer input as
	 * separate cases.
	 */
	private String adjustmentExistingBatchId;
	private String adjustmentArchiveTable;
	/**
	 * Stored by setSizeCollection, but getSizeCollection does not read it.
	 */
	private int sizeCollection;
	/**
	 * Fixed answers: containsData is always false, the action type is always 0 and force-save is
	 * always false. The two setters below discard their arguments, so nothing set through them can
	 * be read back.
	 */
	public boolean containsData() {
	  return false;
	}

	
	public int getActionType() {
	  return 0;
	}

	
	public void setActionType(int actionType) { 
	  
	}

	
	public void setForceSave(boolean forceSave) { 
	  
	}

	
	public boolean isForceSave() {return false;}
	

    // Grows the column list on demand so indexed form properties can be populated, up to the
    // larger of its size and maxRows; an index past that throws IndexOutOfBoundsException
    public AdjustmentDO getAdjustmentItem(int index) {
       	if (adjustmentColumnList == null)
    		adjustmentColumnList = new ArrayList<AdjustmentDO>();
    	FDRBaseActionForm.checkRowIndex(index, this.adjustmentColumnList.size());
    	// Pads with blank AdjustmentDO objects. For example, with size 2 and index 4, three items
    	// are added so that index 4 exists.
    	while (index >= this.adjustmentColumnList.size())
    		this.adjustmentColumnList.add(new AdjustmentDO());
    		// Runs once after the loop, not on each pass, despite its indentation.
    		return this.adjustmentColumnList.get(index);
    }

    /**
     * Replaces the element at index with o through List.set, so the list must be non-null and
     * index must be below its current size.
     */
    public void getAdjustmentItem(int index, AdjustmentDO o) {
    	this.adjustmentColumnList.set(index, o);
    }	
    
	
	public  void setColumnsLoaded(Boolean beenCopied)
	{
		this.columnsLoaded = beenCopied;
	}
	/**
	 * Recomputes the flag on every call: a null or empty column list gives false, otherwise true,
	 * and that result is stored in columnsLoaded.
	 */
	public  Boolean getColumnsLoaded() {
		if(adjustmentColumnList == null)
			columnsLoaded = false;
		else if (adjustmentColumnList.isEmpty())
			columnsLoaded = false;
		else
			columnsLoaded = true;
		
			return columnsLoaded; 
		}
	/**
	* @param adjustmentGroupList
	*/
	public void setAdjustmentGroupList(List adjustmentGroupList)
	{
		this.adjustmentGroupList = adjustmentGroupList;
	}
	/**
	* @return Returns the adjustmentGroupList.
	*/
	public List getAdjustmentGroupList()
	{
		return this.adjustmentGroupList;
	}
	
	public void setGroupId (int groupId)
	{
		this.groupId = groupId;
	}
	public int getGroupId ()
	{
		return this.groupId;
	}
	
	public void setAdjustmentPickList(List adjustmentPickList)
	{
		this.adjustmentPickList = adjustmentPickList;
	}
	public List getAdjustmentPickList()
	{
		return this.adjustmentPickList;
	}	
	public void setAdjustmentTypeList(List adjustmentTypeList)
	{
		this.adjustmentTypeList = adjustmentTypeList;
	}
	/**
	* @return Returns the adjustmentTypeList.
	*/
	public List getAdjustmentTypeList()
	{
		return this.adjustmentTypeList;
	}
	public void setAdjustmentLpgIdList(List adjustmentLpgIdList)
	{
		this.adjustmentLpgIdList = adjustmentLpgIdList;
	}
	public List getAdjustmentLpgIdList()
	{
		return this.adjustmentLpgIdList;
	}
	
	public void setTypeId(int typeId)
	{
		this.typeId = typeId;
	}
	public int getTypeId()
	{
		return this.typeId;
	}
	
	public void setAdjustmentColumnList(List adjustmentColumnList)
	{
		this.adjustmentColumnList = adjustmentColumnList;
	}
	
	/**
	 * @return Returns the adjustmentColumnList.
	 */
	public List getAdjustmentColumnList()
	{
		return this.adjustmentColumnList;
	}
	public void setAdjustmentValue(String adjustmentValue)
	{
		this.adjustmentValue = adjustmentValue;
	}
	
	public String getAdjustmentValue()
	{
		return this.adjustmentValue;
	}
	public void setAdjustmentPickListValue(String adjustmentPickListValue)
	{
		this.adjustmentPickListValue = adjustmentPickListValue;
	}
	
	public String getAdjustmentPickListValue()
	{
		return this.adjustmentPickListValue;
	}
	
	public void setDay(String day)
	{
		this.day = day;
	}
	public String getDay()
	{
		return this.day;
	}
	public void setMonth(String month)
	{
		this.month = month;
	}
	public String getMonth()
	{
		return this.month;
		
	}
	public void setYear (String year)
	{
		this.year = year;
	}
	public String getYear ()
	{
		return this.year;

	}
	
	public void setAdjustmentTargetTable(String adjustmentTargetTable)
	{
		this.adjustmentTargetTable = adjustmentTargetTable;
	}
	public String getAdjustmentTargetTable()
	{
		return this.adjustmentTargetTable;
	}
	public void setError(String error)
	{
		this.error = error;
	}
	
	public String getError()
	{
		return this.error;
	}
	
	
	public void setAdjustmentGroupStructure(String groupStructure)
	{
		this.adjustmentGroupStructure = groupStructure;
	}
	public String getAdjustmentGroupStructure()
	{
		return this.adjustmentGroupStructure;
	}
	
	public void setAdjustmentValueCase(String adjustmentValueCase)
	{
		this.adjustmentValueCase = adjustmentValueCase;
		
	}
	
	public String getAdjustmentValueCase()
		{
		return this.adjustmentValueCase;
		}
	
	public void setAdjustmentConstantValue(String adjustmentConstantValue)
	{
		this.adjustmentConstantValue = adjustmentConstantValue;
		
	}
	
	public String getAdjustmentConstantValue()
	{
		return this.adjustmentConstantValue;
		
	}
	
	public void setAdjustmentValueList(String adjustmentValueList)
	{
		this.adjustmentValueList = adjustmentValueList;
		
	}

	public String getAdjustmentValueList()
	{
		return this.adjustmentValueList;
	}


	public void setAdjustmentValueListItem(List adjustmentValueListItem)
	{
		this.adjustmentValueListItem = adjustmentValueListItem;
	}
	
	public List getAdjustmentValueListItem()
	{
		return this.adjustmentValueListItem;
	}
	
	/** Adjustment Batch items **/
	public void setAdjustmentBatchId(Long adjustmentBatchId)
	{
		this.adjustmentBatchId = adjustmentBatchId;
	}

	public Long getAdjustmentBatchId()
	{
		return this.adjustmentBatchId;
	}
	
	public void setAdjustmentLpgId(String adjustmentLpgId)
	{
		this.adjustmentLpgId = adjustmentLpgId;
	}
	
	public String getAdjustmentLpgId()
	{
		return this.adjustmentLpgId;
	}
	
	public void setAdjustmentBatchComment(String adjustmentComment)
	{
		this.adjustmentBatchComment = adjustmentComment;
	}
	
	public String getAdjustmentBatchComment()
	{
		return this.adjustmentBatchComment;
	}
	/** Adjustment HEADER items */ 
	public void setAdjustmentHeaderId(Long adjustmentHeaderId)
	{
		this.adjustmentHeaderId = adjustmentHeaderId;
	}
	
	public Long getAdjustmentHeaderId()
	{
		return this.adjustmentHeaderId;
	}
	
	public void setAdjustmentHeaderComment(String adjustmentHeaderComment)
	{
		this.adjustmentHeaderComment = adjustmentHeaderComment;
	}
	
	public String getAdjustmentHeaderComment()
	{
		return this.adjustmentHeaderComment;
	}
	
	
	public void setAdjustmentHeaderCountLine(String adjustmentHeaderCountLine)
	{
		this.adjustmentHeaderCountLine = adjustmentHeaderCountLine;
	}
	
	public String getAdjustmentHeaderCountLine()
	{
		return this.adjustmentHeaderCountLine;
	}
	
	public void setAdjustmentHeaderCountAmount(String adjustmentHeaderCountAmount)
	{
		this.adjustmentHeaderCountAmount = adjustmentHeaderCountAmount;
	}
	
	public String getAdjustmentHeaderCountAmount()
	{
		return this.adjustmentHeaderCountAmount;
	}
	
	
	//--------------------------------------------------
	
	public void setAdjustmentBatchCountLine(String batchCount)
	{
		this.adjustmentBatchCountLine = batchCount; 
	}
	public String getAdjustmentBatchCountLine()
	{
		return this.adjustmentBatchCountLine;
	}	
	
	public void setAdjustmentTargetTablePK(String adjustmentTargetTablePK)
	{
		this.adjustmentTargetTablePK = adjustmentTargetTablePK;
	}
	public String getAdjustmentTargetTablePK()
	{
		return this.adjustmentTargetTablePK;
	}
	
	public void setNewAdjustment(boolean newAdjustment)
	{
		this.newAdjustment = newAdjustment;
	}
	
	public boolean getNewAdjustment()
	{
		return this.newAdjustment;
	}
	
	public void setAdjustmentAmountColumn(String adjustmentBatchAmount)
	{
		this.adjustmentAmountColumn = adjustmentBatchAmount;
	}
	
	public String getAdjustmentAmountColumn()
	{
		return this.adjustmentAmountColumn;
	}	
	/**
	 * Holds Lines
	 * @param adjustmentLineList
	 */
	public void setAdjustmentLineList(List adjustmentLineList)
	{
		this.adjustmentLineList = adjustmentLineList;
	}
	public List getAdjustmentLineList()
	{
		return this.adjustmentLineList;
	}
	
	public void setAdjustmentHederLinesList(List adjustmentBatchBeanList)
	{
		this.adjustmentHederLinesList = adjustmentBatchBeanList;
	}
	public List getAdjustmentHederLinesList()
	{
		return this.adjustmentHederLinesList;
	}
	
	public void setNewBatch(boolean newBatch)
	{
		this.newBatch = newBatch;
	}
	
	
	public boolean isNewBatch()
	{
		return this.newBatch;
	}
	public void setSelectedHeaderItems(String[] selectedItems)
	{
		this.selectedHeaderItems = selectedItems;
	}
	
	public String[] getSelectedHeaderItems()
	{
		return this.selectedHeaderItems;
	}
	
	public void setOutstandingChanges(Integer outstandingC)
	{
		this.outstandingChanges = outstandingC;
	}
	
	public  Integer getOutstandingChanges()
	{
		return this.outstandingChanges;
	}
	
	public void setHeaderActive(String headerActive)
	{
		this.headerActive = headerActive;
	}
	
	public String getHeaderActive()
	{
		return this.headerActive;
	}
	
	/** Listen for selected columns **/
	/**
	 * @param selectedItems - array of selected select box 
	 */
	public void setSelectedLineItems(String[] selectedItems)
	{
		this.selectedLineItems = selectedItems;
	}
	
	public String[] getSelectedLineItems()
	{
		return this.selectedLineItems;
	}
	
	
 
	/**
	 * @param headerId - holds header-ids to check for selected columns
	 */
	public void setUniqueHeaderId(String headerId)
	{
		this.selectedHeder = headerId;
	}
	
	public void setAdjustmentCurrencyColumn(String adjustmentBatchCurrency)
	{
		this.adjustmentCurrencyColumn = adjustmentBatchCurrency;
	}
	
	public String getAdjustmentCurrencyColumn()
	{
		return this.adjustmentCurrencyColumn;
	}
	
	public void setAdjustmentId(String adjustmentId)
	{
		this.adjustmentId = adjustmentId;
	}
	
	public String getAdjustmentId()
	{
		return this.adjustmentId;
	}	
	
	public void setAdjustmentPreviousAmount(String adjustmentAmount)
	{
		this.adjustmentPreviousAmount = adjustmentAmount;
	}
	
	public String getAdjustmentPreviousAmount()
	{
		return this.adjustmentPreviousAmount;
	}	
	
	public void setAdjustmentUploadBatchFile(FormFile adjustmentUploadBatchFile)
	{
		this.adjustmentUploadBatchFile = adjustmentUploadBatchFile;
	}
	
	public FormFile getAdjustmentUploadBatchFile()
	{
		return this.adjustmentUploadBatchFile;
	}
	
	/**
	 * Returns 0 for a null line list instead of failing; getRowCountHeaderList does the same for
	 * the header list.
	 */
	public int getRowCountLineList()
	{
		int count=0;
		if (this.adjustmentLineList!=null)
		{
			count = this.adjustmentLineList.size();
			return count;
		}
		else
		return count;
	}

	public int getRowCountHeaderList()
	{
		int count=0;
		if (this.adjustmentHederLinesList!=null)
		{
			count = this.adjustmentHederLinesList.size();
			return count;
		}
		else
		return count;
	}
	
	/**
	 * Both checks file their messages under the same property, so one upload can yield two
	 * messages, such as an invalid name on a zero-byte file. A null file skips the name-format
	 * check and gets only the missing-filename message.
	 */
	public ActionErrors validateBatchFile(ActionMapping mapping,
			HttpServletRequest request) 
	{
		ActionErrors errors = new ActionErrors();

		if (this.adjustmentUploadBatchFile != null
				&& !ApplicationUtils.isFilename(this.adjustmentUploadBatchFile.getFileName())) {
			errors.add("adjustment.batch.add.from.file", new ActionMessage("error.adjustment.batch.invalid.file.format"));
		}

		// In addition, if no document is specified, add the standard error.
		if (this.adjustmentUploadBatchFile == null
				|| this.adjustmentUploadBatchFile.getFileName().length() == 0
				|| this.adjustmentUploadBatchFile.getFileSize() == 0) {

			errors.add("adjustment.batch.add.from.file",
					new ActionMessage("error.adjustment.batch.upload.missing.filename"));
		}
		return errors;
	}

	public void setCanDelete(boolean canDelete)
	{
		this.canDelete = canDelete;
	}
	
	public boolean isCanDelete()
	{
		return this.canDelete;
	}
	public void setCanValidate(boolean canValidate)
	{
		this.canValidate = canValidate;
	}

	public boolean isCanValidate()
	{
		return this.canValidate;
	}
	public void setSelectedItems(String[] selectedItems)
	{
		this.selectedItems = selectedItems;
	}
	
	public String[] getSelectedItems()
	{
		return this.selectedItems;
	}
	
	public void setAdjustmentFileErrorList(List adjustmentFileErrorList) {
		this.adjustmentFileErrorList = adjustmentFileErrorList;
	}

	public List getAdjustmentFileErrorList() {
		return this.adjustmentFileErrorList;
	}
	
	public void setCanUploadBatchFromFile(String canUploadBatchFromFile)
	{
		this.canUploadBatchFromFile = canUploadBatchFromFile;
	}
	
	/**
	 * Recomputes the field on each call and reports the first missing input in a fixed order. A
	 * blank batch comment gives "comment", then an empty or "0" LPG id gives "lpg", then a null
	 * upload file gives "file"; null means all are present. For example, a comment with LPG "0"
	 * yields "lpg" whatever the file.
	 */
	public String getCanUploadBatchFromFile()
	{
		if(this.adjustmentBatchComment == null || this.adjustmentBatchComment.equals(""))
			this.canUploadBatchFromFile = "comment";
		
		else if(this.adjustmentLpgId == null || this.adjustmentLpgId.equals("") || this.adjustmentLpgId.equals("0"))
			this.canUploadBatchFromFile = "lpg";
		
		else if(this.adjustmentUploadBatchFile  == null || this.adjustmentUploadBatchFile.equals(""))
			this.canUploadBatchFromFile = "file";
		
		else
			this.canUploadBatchFromFile = null;
		
		return this.canUploadBatchFromFile;
	}
	
	/**
	 * Requires adjustmentColumnList and each column's typeColFormat to be non-null. Each format
	 * string picks one ValidationHelper rule. STRING_INTEGER and INTEGER share type.integer, and
	 * only DECIMAL, POSITIVE_DECIMAL and NEGATIVE_DECIMAL also pass the column precision. DATE is
	 * checked from the single adjustmentValue here, unlike validateOneLine, which uses the day,
	 * month and year parts.
	 */
	public ActionErrors validateLines(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validateLines <entry>");
		
		ActionErrors returnErrors        = new ActionErrors();
		
		new AdjustmentsDAO();
		
		if (this.adjustmentColumnList.size() > 0)
	         {
				List <AdjustmentDO>adjustmentColFromForm = this.adjustmentColumnList;
				// iterate the list and validate each item.
			    for(AdjustmentDO col: adjustmentColFromForm) 
			    {
			    		// The format tests are independent ifs, but each compares against a
			    		// different string, so at most one matches; an unlisted format adds
			    		// nothing.
			    		if(col.getTypeColFormat().equals("STRING"))
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}
			    		if(col.getTypeColFormat().equals("STRING_ALPHABETIC"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphabetic", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("STRING_ALPHANUMERIC"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("STRING_DECIMAL"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("STRING_INTEGER"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("STRING_POSITIVE_DECIMAL"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("STRING_UTF8"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.utf8", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}
			    		if(col.getTypeColFormat().equals("STRING_WITH_NO_SPACES"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("INTEGER"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("POSITIVE_INTEGER"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("NEGATIVE_INTEGER"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.nagative.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("DECIMAL"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize(), col.getColumnPrecision()));
			    		}	
			    		if(col.getTypeColFormat().equals("POSITIVE_DECIMAL"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize(), col.getColumnPrecision()));
			    		}	
			    		if(col.getTypeColFormat().equals("NEGATIVE_DECIMAL"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.negative.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize(), col.getColumnPrecision()));
			    		}	
			    		if(col.getTypeColFormat().equals("DATE"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.date", 
			    					col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue()));
			    		}	
			    		if(col.getTypeColFormat().equals("EMAIL_ADDRESS"))
			    			
			    		{
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.email.address", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
			    		}	
			    		if(col.getTypeColFormat().equals("FILE_ATTACHMENT"))
			    			
			    		{
			    			// File columns are checked on the uploaded file name rather than on
			    			// adjustmentValue.
			    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.file.attachment", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentUploadFileName(), col.getColumnSize()));
			    		}	
			    		
			    		
			    	
			      // returnErrors accumulates across columns, so this test passes once any earlier
			      // column has failed. The lookup by column name then finds only this column's
			      // messages. For example, if column A fails and B passes, B's iterator is empty
			      // and B's error is left as it was.
			      if(!returnErrors.isEmpty())
			    	  
			      {
			    	  Iterator it = returnErrors.get(col.getColumnName()); 
			    	  if(it.hasNext())
			    	  {
			    		  // Only the first message filed under the column's name is copied onto
			    		  // the column.
			    		  ActionMessage error =(ActionMessage) it.next();
			    		  String messageText = ""; 
			    		  
			    		  // Copies the message's values into a String array to fill its
			    		  // placeholders; a message with no values is resolved from its key alone.
			    		  if (error.getValues()!=null && error.getValues().length >0){
			    			  String[] parameters = new String[error.getValues().length];
			    			  System.arraycopy(error.getValues(), 0, parameters, 0, error.getValues().length);
			    			  messageText = MessageResourcesHelper.getMessage(error.getKey(), parameters);
			    		  }else{   
			    			  messageText = MessageResourcesHelper.getMessage(error.getKey());
			    		  }
			    		 
			    			// Turns HTML line breaks into spaces so the text shows as one line on
			    			// the column.
			    			messageText = messageText.replaceAll("<br>", " ");
			    		 
			    		  col.setError(messageText);
			    		  
			    	  }
			    	      	  
			      }
	    	   
			   }
	         }
		logger.debug("validateLines <exit>");
		return returnErrors;
	}
	
	/**
	 * Uses the same format-to-rule mapping and the same first-message copy onto col as
	 * validateLines, for a single column. col and its typeColFormat must be non-null. Because
	 * returnErrors is fresh here, only col's own messages can be found.
	 */
	public ActionErrors validateOneLine(AdjustmentDO col) {
		logger.debug("validateOneLine <entry>");
		ActionErrors returnErrors        = new ActionErrors();
		
	    		if(col.getTypeColFormat().equals("STRING"))
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}
	    		if(col.getTypeColFormat().equals("STRING_ALPHABETIC"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphabetic", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("STRING_ALPHANUMERIC"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.alphanumeric", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("STRING_DECIMAL"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("STRING_INTEGER"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("STRING_POSITIVE_DECIMAL"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("STRING_UTF8"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.string.utf8", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}
	    		if(col.getTypeColFormat().equals("STRING_WITH_NO_SPACES"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.with.no.spaces", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("INTEGER"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("POSITIVE_INTEGER"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("NEGATIVE_INTEGER"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.nagative.integer", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("DECIMAL"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize(), col.getColumnPrecision()));
	    		}	
	    		if(col.getTypeColFormat().equals("POSITIVE_DECIMAL"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.positive.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize(), col.getColumnPrecision()));
	    		}	
	    		if(col.getTypeColFormat().equals("NEGATIVE_DECIMAL"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.negative.decimal", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize(), col.getColumnPrecision()));
	    		}	
	    		if(col.getTypeColFormat().equals("DATE"))
	    			
	    		{
	    			// Dates are checked from the separate year, month and day parts, passed in
	    			// that order, instead of from adjustmentValue.
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.date", 
	    					col.getColumnName(), col.getIsMandatory(), col.getYear(), col.getMonth(), col.getDay()));
	    		}	
	    		if(col.getTypeColFormat().equals("EMAIL_ADDRESS"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.email.address", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentValue(), col.getColumnSize()));
	    		}	
	    		if(col.getTypeColFormat().equals("FILE_ATTACHMENT"))
	    			
	    		{
	    			ApplicationUtils.appendErrors(returnErrors, ValidationHelper.validate("type.file.attachment", col.getColumnName(), col.getIsMandatory(), col.getAdjustmentUploadFileName(), col.getColumnSize()));
	    		}	
	      if(!returnErrors.isEmpty())
	      {
	    	  Iterator it = returnErrors.get(col.getColumnName()); 
	    	  if(it.hasNext())
	    	  {
	    		  ActionMessage error =(ActionMessage) it.next();
	    		  String messageText = ""; 
	    		  
	    		  if (error.getValues()!=null && error.getValues().length >0){
	    			  String[] parameters = new String[error.getValues().length];
	    			  System.arraycopy(error.getValues(), 0, parameters, 0, error.getValues().length);
	    			  messageText = MessageResourcesHelper.getMessage(error.getKey(), parameters);
	    		  }else{   
	    			  messageText = MessageResourcesHelper.getMessage(error.getKey());
	    		  }
	    		 
	    			messageText = messageText.replaceAll("<br>", " ");
	    		 
	    		  col.setError(messageText);
	    		  
	    	  }
	    	      	  
	      }
	      logger.debug("validateOneLine <exit>");	      
		return returnErrors;
		
	}
	/**
	 * Only columns with a nonzero pick-list id and no error yet are checked, so a column flagged
	 * by an earlier validateLines call is skipped here. A mandatory ("Y") column with an empty
	 * value fails. A non-empty value must exist in the column's pick list after case folding, and
	 * when it does the column also goes through validateOneLine. An empty value on a non-mandatory
	 * column adds nothing.
	 */
	public ActionErrors validatePickList(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validate <entry>");		
		ActionErrors returnErrors        = new ActionErrors();
		
		new AdjustmentsDAO();
		
		if (this.adjustmentColumnList.size() > 0)
	         {
				List <AdjustmentDO>adjustmentColFromForm = this.adjustmentColumnList;
				// iterate the list and validate each item.
			    for(AdjustmentDO col: adjustmentColFromForm) 
			    {
				    	if (col.getTypeColPickListId() != 0 && col.getError() == null)
						{
							// check if value exist in pick list table
							if (col.getIsMandatory().equals("Y") && StringUtils.isEmpty(col.getAdjustmentValue()))
							{
								ActionErrors errors = new ActionErrors();
								errors.add(col.getColumnName(), new ActionMessage("error.adjustment.invalid.value.pick.list"));
								ApplicationUtils.appendErrors(returnErrors, errors);
							}
							else if (!StringUtils.isEmpty(col.getAdjustmentValue()))
							{
								// Each checked column loads its own pick list from the DAO, one
								// lookup per column.
								AdjustmentsDAO pickList = new AdjustmentsDAO();
								PickListDO pick = new PickListDO();
								pick = pickList.getPickListFromTable(col.getTypeColPickListId());
								String value = col.getAdjustmentValue();
								// Case code "U" upper-cases and "L" lower-cases only the value
								// used for the lookup. For example, "gbp" with case U is looked up
								// as "GBP". Any other code keeps the value as typed, and the
								// column's stored value is never changed. getAdjustmentValueCase
								// must be non-null.
								if (col.getAdjustmentValueCase().equals("U"))
									value = col.getAdjustmentValue().toUpperCase();
												else if (col.getAdjustmentValueCase().equals("L"))
									value = col.getAdjustmentValue().toLowerCase();

								boolean exist = pickList.valueExistInPickList(pick, value);
								if (!exist)
								{
									ActionErrors errors = new ActionErrors();
									errors.add(col.getColumnName(), new ActionMessage("error.adjustment.invalid.value.pick.list"));
									ApplicationUtils.appendErrors(returnErrors, errors);
								}
								else
								{
									// validateOneLine already writes its first message onto col;
									// the copy-back below may then replace it with the first
									// message found under the column's name in returnErrors.
									ApplicationUtils
											.appendErrors(returnErrors,	validateOneLine(col));
								}
							}
						}
			    	
			    	
			    
			      // Same copy-back as in validateLines: errors accumulate over all columns, and
			      // only messages filed under this column's name are used.
			      if(!returnErrors.isEmpty())
			    	  
			      {
			    	  Iterator it = returnErrors.get(col.getColumnName()); 
			    	  if(it.hasNext())
			    	  {
			    		  ActionMessage error =(ActionMessage) it.next();
			    		  String messageText = ""; 
			    		  
			    		  if (error.getValues()!=null && error.getValues().length >0){
			    			  String[] parameters = new String[error.getValues().length];
			    			  System.arraycopy(error.getValues(), 0, parameters, 0, error.getValues().length);
			    			  messageText = MessageResourcesHelper.getMessage(error.getKey(), parameters);
			    		  }else{   
			    			  messageText = MessageResourcesHelper.getMessage(error.getKey());
			    		  }
			    		 
			    			messageText = messageText.replaceAll("<br>", " ");
			
			    		  col.setError(messageText);
			    		  
			    	  }
			    	      	  
			      }
			    	      	
	    	   
			   }
	         }
		logger.debug("validate <exit>");
		return returnErrors;
	}
	
	public ActionErrors validateTargetTable(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validateTargetTable <entry>");
		
		
		ActionErrors returnErrors        = new ActionErrors();
		
		
		 // The int field defaults to 0, which counts as no group chosen, so this fails until a
		 // group is set.
		 if (this.groupId == 0)
		 {
			 returnErrors.add("adjustment.type.group.id", new ActionMessage("error.required"));
			 
		 }

		
		logger.debug("validateTargetTable <exit>");
		return returnErrors;
	}
	
	public ActionErrors validateSelectedType(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validateSelectedType <entry>");
		
		
		ActionErrors returnErrors        = new ActionErrors();
		
		
		 // As with the group, a typeId of 0 counts as no type chosen.
		 if (this.typeId == 0)
		 {
			 returnErrors.add("adjustment.search.type.id", new ActionMessage("error.required"));
			 
		 }

		
		logger.debug("validateSelectedType <exit>");
		return returnErrors;
	}
	
	public ActionErrors validateBatch(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validateBatch <entry>");

		ActionErrors returnErrors        = new ActionErrors();
		
		// The comment is checked as a string with a size argument of 150, and the line count must
		// parse as an integer.
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "adjustment.batch.comment",
						this.adjustmentBatchComment, 150));
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.integer", "adjustment.batch.line.count",
						this.adjustmentBatchCountLine));
		
		// Expects adjustmentLpgId to be non-null; an empty id and "0" both count as no LPG chosen.
		if (this.adjustmentLpgId.equals("") || this.adjustmentLpgId.equals("0"))
		{
			returnErrors.add("adjustment.batch.lpg.id", new ActionMessage("error.required"));
		}
		
		logger.debug("validateBatch <exit>");
		return returnErrors;
		
	}
	
	public ActionErrors validateHeader(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		// docAttachmentGranularity must be non-null before this runs, because the granularity test
		// calls equals on it.
		logger.debug("validateHeader <entry>");

		ActionErrors returnErrors        = new ActionErrors();
		
		ApplicationUtils.appendErrors(returnErrors,
				ValidationHelper.validate("type.string", "adjustment.header.comment",
						this.adjustmentHeaderComment, 150));
		
		// Filename for header-file is required when docAttachmentGranularity = H
		if (this.docAttachmentGranularity.equals("H")) {
			
			// Checks the stored adjustmentHeaderUploadFileName rather than the FormFile, so that
			// name must be set before validation.
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validateFileAttachment("adjustment.header.add.file",
							this.getAdjustmentHeaderUploadFileName()));
		}

		logger.debug("validateHeader <exit>");
		
		return returnErrors;

	}


	public void setDocAttachmentGranularity(String docAttachGranularity) {
		this.docAttachmentGranularity = docAttachGranularity;
	}
	
	public String getDocAttachmentGranularity() {
		return this.docAttachmentGranularity;
	}
	
	
	public void setAdjustmentHeaderUploadFile(FormFile adjustmentHeaderUploadFile) {
		this.adjustmentHeaderUploadFile = adjustmentHeaderUploadFile;
	}
	
	public FormFile getAdjustmentHeaderUploadFile() {
		return this.adjustmentHeaderUploadFile;
	}
	
	public void setAdjustmentHeaderUploadFileName(String adjustmentHeaderUploadFileName) {
		this.adjustmentHeaderUploadFileName = adjustmentHeaderUploadFileName;
	}
	
	public String getAdjustmentHeaderUploadFileName() {
		return this.adjustmentHeaderUploadFileName;
	}
	
	public void setAdjustmentHeaderFile(byte[] adjustmentHeaderFile) {
		this.adjustmentHeaderFile = adjustmentHeaderFile;
	}
	
	public byte[] getAdjustmentHeaderFile() {
		return this.adjustmentHeaderFile;
	}
	
	public void setAdjustmentHeaderContentLoaded(boolean adjustmentHeaderContentLoaded) {
		this.adjustmentHeaderContentLoaded = adjustmentHeaderContentLoaded;
	}
	
	public boolean isAdjustmentHeaderContentLoaded() {
		return this.adjustmentHeaderContentLoaded;
	}
	

	/**
	 * True for null or zero-length content, so content that was never loaded and an empty uploaded
	 * file give the same answer.
	 */
	public boolean isAdjustmentHeaderContentFileEmpty() {
		return ((this.adjustmentHeaderFile == null) || (this.adjustmentHeaderFile.length == 0));
	}
	
	
	/**
	 * null and "" count as blank; a name made only of spaces does not.
	 */
	public boolean isAdjustmentHeaderContentFileNameBlank() {
		return ((this.adjustmentHeaderUploadFileName == null)|| "".equals(this.adjustmentHeaderUploadFileName));
	}
	
	public void setViewType(String viewType) {
		this.viewType = viewType;
	}
	
	public String getViewType() {
		return this.viewType;
	}

	
	public void setDocAttachmentColumn(String docAttachmentColumn) {
		this.docAttachmentColumn = docAttachmentColumn;
	}
	
	public String getDocAttachmentColumn() {
		return this.docAttachmentColumn;
	}
	
	public void setGroupDesc(String groupDesc)
	{
		this.groupDesc = groupDesc;
	}
	
	public String getGroupDesc()
	{
		return this.groupDesc;
	}
	
	public void setTypeDesc(String typeDesc)
	{
		this.typeDesc = typeDesc;
	}
	
	public String getTypeDesc()
	{
		return this.typeDesc;
	}
	
	
	public void setAdjustmentLpgDesc(String adjustmentLpgDesc)
	{
		this.adjustmentLpgDesc = adjustmentLpgDesc;
	}
	
	public String getAdjustmentLpgDesc()
	{
		return this.adjustmentLpgDesc;
	}
	public void setCanCreate(boolean canCreate)
	{
		this.canCreate = canCreate;
	}
	public boolean isCanCreate()
	{
		return this.canCreate;
	}
	
	public void setAuthTime(Date authTime)
	{
		this.authTime = authTime;
	}
	
	public Date getAuthTime()
	{
		return this.authTime;
	}
	public void setAuthTimeStr(String authTimeStr)
	{
		this.authTimeStr = authTimeStr;
	}
	
	public String getAuthTimeStr()
	{
		return this.authTimeStr;
	}
	
	public void setAdjustmentBatchStatus(String adjustmentBatchStatus)
	{
		this.adjustmentBatchStatus = adjustmentBatchStatus;
	}
	public String getAdjustmentBatchStatus()
	{
		return this.adjustmentBatchStatus;
	}	
	/**
	 * Joins the number 32, typeId and the batch id with the literal text TYPE_SEPARATOR between
	 * them. For example, typeId 5 and batch 17 give "32TYPE_SEPARATOR5TYPE_SEPARATOR17", and a
	 * null batch id appears as "null".
	 */
	public String getPickListBatches() {

		// Returns the parameters for selecting the correct picklist;
		return String.valueOf(32)+"TYPE_SEPARATOR"+typeId+"TYPE_SEPARATOR"+adjustmentBatchId;
	}
	
	public void setAdjustmentExistingBatchId(String adjustmentExistingBatchId)
	{
		this.adjustmentExistingBatchId = adjustmentExistingBatchId;
	}
	
	public String getAdjustmentExistingBatchId()
	{
		return this.adjustmentExistingBatchId;
	}
	
	public ActionErrors validateExistingBatchId(ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
		logger.debug("validateExistingBatchId <entry>");
		
		ActionErrors returnErrors        = new ActionErrors();
		
		// Blank input is reported only as required; a non-blank id is then checked as an integer
		// with a size argument of 12, so the two messages never appear together.
		if (ApplicationUtils.isEmpty(this.adjustmentExistingBatchId)) 
		{
			returnErrors.add("adjustment.existing.batch.id", new ActionMessage("error.required"));
		}
		else 
		{
			ApplicationUtils.appendErrors(returnErrors,
					ValidationHelper.validate("type.integer", "adjustment.existing.batch.id",
							this.adjustmentExistingBatchId, 12));
		}
		
		logger.debug("validateExistingBatchId <exit>");
		return returnErrors;
	}
	
	
	public void setAdjustmentArchiveTable(String adjustmentArchiveTable)
	{
		this.adjustmentArchiveTable = adjustmentArchiveTable;
	}
	
	public String getAdjustmentArchiveTable()
	{
		return this.adjustmentArchiveTable;
	}
	

	/**
	 * The loaded ids are separate fields from groupId and typeId; nothing in this class keeps the
	 * two pairs in step.
	 */
	public void setLoadedGroupId(int groupId)
	{
		this.loadedGroupId = groupId;
	}
	public int getLoadedGroupId()
	{
		return this.loadedGroupId;
	}
	public void setLoadedTypeId(int typeId)
	{
		this.loadedTypeId = typeId;
	}
	public int getLoadedTypeId()
	{
		return this.loadedTypeId;
	}
	
	public void setCanEdit(boolean canEdit)
	{
		this.canEdit = canEdit;
	}
	
	public boolean isCanEdit()
	{
		return this.canEdit;
	}
	
	public void setAdjustmentHeaderCountAmountStr(String adjustmentHeaderCountAmountStr)
	{
		this.adjustmentHeaderCountAmountStr = adjustmentHeaderCountAmountStr;
		
	}
	
	public String getAdjustmentHeaderCountAmountStr()
	{
		return this.adjustmentHeaderCountAmountStr;
		
	}	
	
	public void setSizeCollection(int sizeCollection){
		this.sizeCollection =sizeCollection;
	}
	
	// Always reflects the current column list size rather than the stored field
	public int getSizeCollection(){
		if(this.adjustmentColumnList!=null)
				return this.adjustmentColumnList.size();
		else return 0;
	}
	
 }

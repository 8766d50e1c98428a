package uk.co.cybenex.fulcrum.modules.slr.adjustment.action.fileupload.action;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Cell;
import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;
import org.apache.struts.action.ActionMessage;
import org.apache.struts.action.ActionMessages;
import org.apache.struts.upload.FormFile;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.FDRBaseException;
import uk.co.cybenex.fulcrum.core.exceptions.FDRValidationException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.security.model.FDRUser;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.SDRBaseDispatchAction;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.picklist.model.PickListDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentHeaderInfoDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentTypeDO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.model.AdjustmentsDAO;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentBean;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentErrorInfo;
import uk.co.cybenex.fulcrum.modules.slr.adjustment.view.AdjustmentForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.fulcrum.util.ValidationHelper;

/**
 * This class uploads an XLS file to the system, using a DispatchAction.
 */

public class AdjustmentFileImportDispatchAction extends SDRBaseDispatchAction {

	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getLogger(AdjustmentFileImportDispatchAction.class);

	/**
	 * Forward name that importFile returns on every form, file, line or insert failure, each time
	 * after storing the form in the request under adjustment.form.
	 */
	private static String VALIDATION_FAILURE = "validation_failure";
	/**
	 * Compared with the lower-cased text after the last dot of the upload name, so "Batch.XLS"
	 * passes while "batch.xlsx" and a name with no dot do not.
	 */
	public static final String EXT_XLS = "xls";

	/**
	 * Marker placed between a cell's text and its row index when rows are read, e.g. "12.5" in row
	 * 14 becomes "12.5ID_ROW_SEPARATOR14"; populateXlsValue cuts at its first occurrence and
	 * populateXlsValueForHier splits on it as a regular expression, which matches it literally
	 * since it holds only letters and underscores.
	 */
	public static final String ID_ROW_SEPARATOR = "ID_ROW_SEPARATOR";

	
	/**
	 * Task keys handed to the base class by the constructor; this class reads them nowhere else.
	 */
	private static String[] fullAccessTasks = new String[] {
		"task.adjustment.batches.add",
	    "task.adjustment.batches.update",
	    "task.adjustment.batches.delete",
	    "task.adjustment.batches.validate"};

	public AdjustmentFileImportDispatchAction() {
		super(fullAccessTasks);
	}

	// Action onto which the uploading of the XLS file is to be confirmed
	
	 public ActionForward importFile( 
	        ActionMapping mapping, 
	        ActionForm incomingForm, 
	        HttpServletRequest request, 
	        HttpServletResponse response ) throws Exception {
			// Returns the success forward only after the lines have been inserted and reloaded;
			// every check that fails and every caught exception returns validation_failure
			// instead.
			logger.debug("importFile <entry>");
			logger.debug("HttpServletRequest query string=" + request.getQueryString());

	 
	 FormFile xlsFile = null;
	 AdjustmentsDAO adjustmentsDAO  = null;
	 AdjustmentDO adjustmentDO = new AdjustmentDO();
	 AdjustmentForm form = (AdjustmentForm) incomingForm;
	 List adjustmentList  = null;
	 List adjustmentBeanList  = null;
	 List adjustmentBeanListHeader  = null;
	 InputStream xlsInputStream = null;
	 
	 
	 String fileName;
	        try {
	        	 // Copies same-named properties from the form onto the DO, so the type id, batch
	        	 // id and header id read from adjustmentDO below are the values the form was
	        	 // submitted with.
	        	 BeanUtils.copyProperties(adjustmentDO, form);
	        	 
	    
	            // The session user scopes the type list to types it may create, decides the delete
	            // and validate flags, and is passed to the insert.
	            FDRUser user = ApplicationUtils.getUserDetailsFromSession(request);
	            
	    		//create access for the user
	    	    adjustmentsDAO = new AdjustmentsDAO();
	    	    
	    	    //set dropdowns
	    	    List<GeneralCodesDO> adjustmentGroupList = adjustmentsDAO.getAdjustmentGroups();
	    	    // The lists are placed on the form before any file check, so each failure path,
	    	    // which puts the form back on the request, still carries them.
	    	    form.setAdjustmentGroupList(adjustmentGroupList);
	    	    
	    	    List<GeneralCodesDO> adjustmentTypeList = new LinkedList<GeneralCodesDO>();
	    	    // Only types of the form's group for which the user holds the CREATE privilege are
	    	    // listed.
	    	    adjustmentTypeList = adjustmentsDAO.getAdjustmentTypes(Integer
	    				.toString(form.getGroupId()),user,"CREATE");
	    	    form.setAdjustmentTypeList(adjustmentTypeList);
	    	    
	    		List<GeneralCodesDO> adjustmentLpgList = adjustmentsDAO.getAdjustmentLpgId();
	    		form.setAdjustmentLpgIdList(adjustmentLpgList);
	    		 form.setNewBatch(true);

	    	    // Privileges are looked up for the type id copied into the DO at step 103 and
	    	    // stored as flags on the form.
	    	    boolean canDelete = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "DELETE");
	    	    boolean canValidate = adjustmentsDAO.getAdjustmentTypePrivilege(adjustmentDO.getTypeId(), user, "VALIDATE");
	    	    
	    	    form.setCanDelete(canDelete);
	    	    form.setCanValidate(canValidate);
	    	
	    	    //Get XLS
	    	    int typeId = form.getTypeId();
	            xlsFile = form.getAdjustmentUploadBatchFile();
	     	            
	             // The file name is taken before form validation; if the form carries no file this
	             // call throws and the generic catch below answers with the unspecified error.
	             fileName = xlsFile.getFileName();
	            
	        	 //Get type informations 
	        	 List<AdjustmentDO> adjustmentColumnsList = adjustmentsDAO
	 					.getAdjustmentTypeColumnList(form.getTypeId());
	        	 

	     		// Fills the group structure, target table, amount column and related fields on
	     		// adjustmentDO; the structure tests and countAmountInHeader below depend on this
	     		// running first.
	     		getTypeAndGroupInfo(Integer
	     				.toString(form.getGroupId()),form.getTypeId(),adjustmentDO);
	        	 
	     		//LOAD TYPE INFORMATIONS
	        	AdjustmentTypeDO  authTime  = adjustmentsDAO.getAdjustmentType(typeId);
	        	 
	    		//Get amount informations from batch
	   			if (adjustmentDO.getAdjustmentBatchId() == null || adjustmentDO.getAdjustmentBatchId().equals("") )
	   			{
	   				// No batch id means a new batch, so the lists of existing lines, headers and
	   				// columns are cleared and only the type's auth time and the LPG description
	   				// are shown.
	   				form.setAdjustmentColumnList(null);
					form.setAdjustmentLineList(null);
					form.setAdjustmentHederLinesList(null);
					form.setAuthTimeStr(ApplicationUtils
							.formatDate(authTime.getAuthTime(),
									"dd-MM-yyyy HH:mm:ss"));
	   				
					// Finds the description of the submitted LPG id; the first equal code wins
					// and, with no match, the description is left as it was.
					for (GeneralCodesDO lpgCode : adjustmentLpgList)
					{
						if (lpgCode.getGeneralCodeId().equals(form.getAdjustmentLpgId()))
						{
							form.setAdjustmentLpgDesc(lpgCode.getDescription());
							break;
						}
					}


	   			}
	   			else {
	   				// With a batch id, every adjustment of that batch is loaded so its headers and
	   				// lines can be listed beside the import form.
	   				adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, form
	   					.getAdjustmentBatchId());
	   				if (adjustmentDO.getAdjustmentHeaderId() != null && !adjustmentDO.getAdjustmentHeaderId().equals(""))
		   			{
	   					// A submitted header id selects that header: its lines are listed and it
	   					// is preselected as id + "ADJUSTMENT_SEPARATOR" + line count, e.g. header
	   					// 42 with 3 lines gives "42ADJUSTMENT_SEPARATOR3".
	   					form.setAdjustmentHeaderId(adjustmentDO.getAdjustmentHeaderId());
	   					adjustmentBeanList = populateAdjustmentHeaderList(
		   						adjustmentList, form.getAdjustmentHeaderId());
		   				form.setAdjustmentLineList(adjustmentBeanList);
		   				String[] selectedHeder = new String[1];
		   				selectedHeder[0] =  adjustmentDO.getAdjustmentHeaderId() + "ADJUSTMENT_SEPARATOR" + adjustmentDO.getAdjustmentHeaderCountLine(); 
		   				form.setSelectedHeaderItems(selectedHeder);
		   			}
			   		else
			   		{
			   			// Without a header id, populateAdjustmentHeaderList receives null and
			   			// compares with 0, so only lines whose header id equals 0 are listed.
			   			adjustmentBeanList = populateAdjustmentHeaderList(
			   					adjustmentList, form.getAdjustmentHeaderId());
			   			form.setAdjustmentLineList(adjustmentBeanList);
			   		}
			   		form.setAdjustmentColumnList(null);
	   			
			   		//Get header lines
			   		adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
			   		form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
	   			
					
					form.setAdjustmentBatchId(adjustmentDO.getAdjustmentBatchId());
					
					  for (GeneralCodesDO lpgCode : adjustmentLpgList)
					  {
						  if (lpgCode.getGeneralCodeId().equals(form.getAdjustmentLpgId()))
						  {
							  form.setAdjustmentLpgDesc(lpgCode.getDescription());
							  break;
						  }
					  }
			

	   			}

	   			logger.debug("Perform validation on file parameters");
	            // This errors object collects the form's own file checks here and the general file
	            // message at step 280, and is passed to the insert, whose additions are tested at
	            // step 302.
	            ActionErrors errors = getActionErrors(request);
	            errors.add(form.validateBatchFile(mapping, request));
	    	    // Returns before the upload stream is opened, so the finally block has nothing to
	    	    // close on this path.
	    	    if (errors != null && errors.size() > 0) {
	    	    	populateActionErrors(request, errors);
	    	    	
	    			request.setAttribute("adjustment.form",
	    					form);
	    	    	return mapping.findForward(VALIDATION_FAILURE);
	    	    }
	    	    
	    		// This stream is read only by validateCountColumnInXLS; the other readers reopen
	    		// the upload through openWorkbook, and the finally block closes this one.
	    		xlsInputStream = xlsFile
	    				.getInputStream();	
	    		
			// The extension, type id and column checks throw FDRValidationException, which the
			// first catch turns into a file error message carrying the exception message.
			validateXlsExtension(xlsFile.getFileName());
			// hidden type_id in xls check
	   		valideTypeIdInXLS(xlsFile,typeId);

	   		ArrayList<String> columnDateNames = new ArrayList();
	   		ArrayList<String> columnBlobNames = new ArrayList();
	   		
	   		for (int i = 0; i<adjustmentColumnsList.size(); i++)
			{
	   			// Attachment columns are listed here so they can be left out of the expected
	   			// column count.
	   			AdjustmentDO adj = adjustmentColumnsList.get(i);
				String columnName = adj.getColumnName();

				if(adj.getTypeColFormat().equals("DATE"))
				{
					columnDateNames.add(columnName);
				}

				if(adj.getTypeColFormat().equals("FILE_ATTACHMENT"))
				{
					columnBlobNames.add(columnName);
				}
			}
	   		
	   		//Check if in type there exist mandatory blob column
	   		existMandatoryBlobColumn(adjustmentColumnsList);

	   		
	   		// Attachment columns have no sheet column; e.g. a type of 8 columns with 2 attachments
	   		// expects 6 data columns in the header row.
	   		int countColumnInType = adjustmentColumnsList.size() - columnBlobNames.size(); 
	   		validateCountColumnInXLS(xlsInputStream,countColumnInType, adjustmentDO);
	   		
	   		// Open and read the XLS file   		
	   		List<List<AdjustmentDO>> populateList = new LinkedList<List<AdjustmentDO>>();
	   		List hashMapList = new LinkedList();
	   		Map<Integer,String> headerMap = new HashMap<Integer,String>();
	   		Map<Integer,AdjustmentHeaderInfoDO> matchHeaderAndLines = new HashMap<Integer,AdjustmentHeaderInfoDO>();
	   		List adjustmentErrors = new LinkedList();
	   		
	   		
		   // read the file according to the group structure (hierarchical or flat)
		   if (adjustmentDO.getAdjustmentGroupStructure().equals("H"))
		   {		   
	   			// Hierarchical sheets are read three ways: lines with their header comment and
	   			// header row, then the same lines as DO lists, then the header rows alone, which
	   			// matchHeaderAndLines joins on the header row index.
	   			hashMapList = readXLSHierarchical(xlsFile, adjustmentColumnsList);
	   			populateList = populateXlsValueForHier(hashMapList, adjustmentColumnsList);
	   			headerMap = readXLSHeader(xlsFile);
		   		matchHeaderAndLines = matchHeaderAndLines(headerMap, populateList);
		   }
		   else
		   {
	   			// Flat sheets have no headers, so matchHeaderAndLines stays an empty map and the
	   			// header checks and amount totals do nothing for them.
	   			hashMapList = readXLS(xlsFile, adjustmentColumnsList);
	   			populateList = populateXlsValue(hashMapList, adjustmentColumnsList);
		   }
		   
		   //Check line in file depend that line is correct or not 
		   adjustmentErrors = validateLineInFile((LinkedList) hashMapList, populateList, matchHeaderAndLines, adjustmentDO, mapping, request);

		   // Per-cell and per-header errors are handed to the form as a list for display, together
		   // with one general message naming the file.
		   if (!adjustmentErrors.isEmpty())
		   {
			    form.setAdjustmentFileErrorList(adjustmentErrors);
			    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
		    			"error.adjustment.load.data.incorrect.data",fileName));
			    populateActionErrors(request, errors);
			    request.setAttribute("adjustment.form",
			   			form);
			    return mapping.findForward(VALIDATION_FAILURE);
		    }
		   
		   
		   // if type of file is hierachical them count amount
		   countAmountInHeader(matchHeaderAndLines,adjustmentDO.getAdjustmentAmountColumn());
		   
		   // For hierarchical sheets countAmountInHeader above has stored each header's total;
		   // ID[0] is used as the batch id and ID[1] as the header id below, both read back as
		   // text and parsed as longs.
		   Object[] ID = null;
		   //INSERT INFO TO DATABASE
		   if (adjustmentDO.getAdjustmentGroupStructure().equals("H")){
			   // The hierarchical insert takes the header map, each entry holding its lines and
			   // total; the errors object is passed in and tested right after.
			   ID = adjustmentsDAO.insertAdjustmentFromFile(adjustmentDO, matchHeaderAndLines, user, errors);
		   }
		   else {
			   // The flat insert takes the plain list of line lists after copyDateToDO has run
			   // over them.
			   adjustmentsDAO.copyDateToDO(populateList);
			   ID = adjustmentsDAO.insertAdjustmentFromFile(adjustmentDO, populateList, user, errors);
		   }
		   
		   // Entries present here stop the success path before the copy back at step 313, so the
		   // form keeps its submitted values.
		   if (errors != null && errors.size() > 0) {
			   populateActionErrors(request, errors);
	    			request.setAttribute("adjustment.form",
	    					form);
	      	    return mapping.findForward(VALIDATION_FAILURE);
	    	   }
		   
		   
		   
		   //SET FORM PROPERTIES
		   form.setNewAdjustment(true);
		   // Copies the DO back onto the form, bringing along any same-named fields set on the DO
		   // during the import.
		   BeanUtils.copyProperties(form, adjustmentDO);
			// showBigDecimalTeradata rewrites the header total as text for display; the same
			// conversion is applied per bean in populateAdjustmentHeaderList.
			if(form.getAdjustmentHeaderCountAmount()!=null){
				form.setAdjustmentHeaderCountAmount(adjustmentsDAO.showBigDecimalTeradata(form.getAdjustmentHeaderCountAmount().toString()));
			}
		   form.setAdjustmentBatchId(Long.parseLong(ID[0].toString()));
		   form.setAdjustmentHeaderId(Long.parseLong(ID[1].toString()));
		   form.setAdjustmentColumnList(null);
		   
		   // Reloads the batch from the database so the lists show the stored rows, including
		   // those just inserted, rather than the sheet values.
		   adjustmentList = adjustmentsDAO.getAdjustment(adjustmentDO, Long
				   .valueOf(Long.parseLong(ID[0].toString())));
		   
		   adjustmentBeanList = populateAdjustmentHeaderList(
				   adjustmentList, Long.parseLong(ID[1].toString()));
		   form.setAdjustmentLineList(adjustmentBeanList);
		   
		   adjustmentBeanListHeader = adjustmentsDAO.populateAdjustmentHeaderLines(adjustmentList);
		   form.setAdjustmentHederLinesList(adjustmentBeanListHeader);
		   
		   // The new header is preselected in the same id + "ADJUSTMENT_SEPARATOR" + line count
		   // form as a submitted header.
		   String[] selectedHeder = new String[1];
		   selectedHeder[0] =  ID[1].toString() + "ADJUSTMENT_SEPARATOR" + adjustmentDO.getAdjustmentHeaderCountLine(); 
		   form.setSelectedHeaderItems(selectedHeder);
		   // The new batch is shown with status code "N".
		   form.setAdjustmentBatchStatus("N");
	        
	        
	    } catch (FDRValidationException mce) {
	    	logger.error(mce);
	    	ActionErrors errors = new ActionErrors();
		    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
	    			"error.adjustment.load.data.incorrect.data.file",mce.getMessage()));
		    populateActionErrors(request, errors);
		    request.setAttribute("adjustment.form",
		   			form);

		      return mapping.findForward(VALIDATION_FAILURE);
		}  catch (SDRException mce) {
			logger.error(mce);
			ActionErrors errors = new ActionErrors();
		    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
	    			"error.adjustment.load.data.incorrect.data.file",mce.getMessage()));
		    populateActionErrors(request, errors);
		    request.setAttribute("adjustment.form",
		   			form);

		      return mapping.findForward(VALIDATION_FAILURE);
		}
	    catch (Exception e) {
	    	logger.error(e);
	    	ActionErrors errors = new ActionErrors();
		    errors.add("org.apache.struts.action.ACTION_MESSAGE", new ActionMessage(
	    			"error.adjustment.unspecified.error"));
		    populateActionErrors(request, errors);
		    request.setAttribute("adjustment.form",
		   			form);

		      return mapping.findForward(VALIDATION_FAILURE);

		}

	    finally {
	    	// Closes the stream opened at step 219 on every exit, including the early returns
	    	// inside the try.
	    	if (xlsInputStream != null)
	    		xlsInputStream.close();
	    }

	        ActionMessages messages = getActionMessages(request);

	        MessageResourcesHelper
					    		.getMessage("term.adjustment");
	        
	        // The success message names the uploaded file.
	        messages.add("GLOBAL_INFO_MESSAGE",
					new ActionMessage("message.adjustment.load.data.from.file.success", fileName));
	        
	        // Report success messages to the request scope for
	        // convenient access on the JSP
	        populateActionMessages( request, messages );

	        request.setAttribute("adjustment.form",
	   			form);
	        logger.debug("ImportAdjustmentFromFile <exit>");
	        
	        return mapping.findForward("success");
	
	    }

		  
		  
		  /**
		   * This method reads an XLS file using the JExcelAPI. 
		   */
		  @SuppressWarnings("unchecked")
		public List readXLS(FormFile xlsFile,List<AdjustmentDO> adjustmentList) throws IOException, FDRValidationException 
		  {
			 
			  // Returns one map per "L" line, keyed by the column names of row index 9, after
			  // classifying every row from index 11 by its marker in column 0; rows with any other
			  // marker or an empty marker are never returned but may make the whole file fail.
			  logger.debug("readXLS <entry>");

			  List hashMapList = new LinkedList();
			  // Row indexes by class: blank marker, blank marker with data, L row, other marker,
			  // other marker with data; only whether each list is empty is tested at the end.
			  List<Integer> emptyCell = new ArrayList<Integer>();
			  List<Integer> emptyCellValue = new ArrayList<Integer>();
			  List<Integer> valueCell = new ArrayList<Integer>();
			  List<Integer> invalidLeterCell = new ArrayList<Integer>();
			  List<Integer> invalidLeterCellValue = new ArrayList<Integer>();

			  try {
				  	
				   // The sheet at index 0 is the only one read.
				   Workbook w = openWorkbook(xlsFile);
					Sheet sheet = w.getSheet(0);

					
		   //Read data rows starting from row index 11; row index 9 holds the column names
				for (int i = 11; i<sheet.getRows(); i++)
				{
					// Created for every row but added to the result only for "L" rows.
					Map<String, String> columnMap = new HashMap<String, String>();
					
					Cell cell = sheet.getCell(0, i);
					String cellContents = cell.getContents();
					
					// Blank marker rows are tolerated unless some cell from column 1 up to the
					// width of row index 9 has text; the inner loop stops at the first such cell.
					if (StringUtils.isEmpty(cellContents))
					{
						emptyCell.add(Integer.valueOf(i));
						for (int j = 1; j<sheet.getRow(9).length; j++) {
							Cell cellValue =  sheet.getCell(j, i);
							String cellValueStr = cellValue.getContents().trim();
							if (StringUtils.isNotEmpty(cellValueStr))
							{
								//Empty cell with value
								emptyCellValue.add(Integer.valueOf(i));
								break;
							}
						}
						
					}
					else {
					
					// The marker is matched after trimming and in either case.
					if (cellContents.trim().equals("l") || cellContents.trim().equals("L"))
					{
						valueCell.add(Integer.valueOf(i));
						for (int j = 1; j<sheet.getRow(9).length; j++)
						{
							// Column names come from row index 9 each time; two columns with the
							// same name leave only the later one's value in the map.
							Cell cellColumName =  sheet.getCell(j, 9);
							String columnName = cellColumName.getContents();
							
							Cell cellValue =  sheet.getCell(j, i);
							String cellValueStr = cellValue.getContents().trim();
							
							//create string that separate value and row number where the value is stored 
							String cellValueStrAndRowNumber = cellValueStr + ID_ROW_SEPARATOR + i;
							columnMap.put(columnName, cellValueStrAndRowNumber);
						}
					hashMapList.add(columnMap);
					}
					else
					{
						// Any other marker is recorded, and the row is recorded again if it
						// carries data.
						invalidLeterCell.add(Integer.valueOf(i));
						
						for (int l = 1; l<sheet.getRow(9).length; l++) {
							Cell cellValue =  sheet.getCell(l, i);
							String cellValueStr = cellValue.getContents().trim();
							if (StringUtils.isNotEmpty(cellValueStr))
							{
								//invalid letter with value
								invalidLeterCellValue.add(Integer.valueOf(i));
								break;
							}
						}
					
					}
					}
					}
				
				 // Closed before the checks so that a thrown check does not leave the workbook
				 // open.
				 w.close();
				 
				 // Checks run in this order and the first that matches is thrown: a blank marker
				 // with data, a wrong marker with data, any wrong marker, then blank markers with
				 // no L row at all. A sheet with no rows from index 11 passes all four and returns
				 // an empty list, which validateLineInFile reports as "No line in file."
				 if (!emptyCell.isEmpty() && !emptyCellValue.isEmpty() )
				  {
					 throw new FDRValidationException("error.adjustment.empty.first.letters.in.flat.file", xlsFile.getFileName());
				  }
				 
				 if (!invalidLeterCell.isEmpty() && !invalidLeterCellValue.isEmpty())
				  {
					 throw new FDRValidationException("error.adjustment.incorrect.first.letters.in.flat.file.wiht.data", xlsFile.getFileName());
				  }
				 
				 if (!invalidLeterCell.isEmpty())
				  {
					 throw new FDRValidationException("error.adjustment.incorrect.first.letters.in.flat.file.wihtout.data", xlsFile.getFileName());
				  }
				 
				// Blank rows without data are accepted as long as at least one L row exists.
				if (!emptyCell.isEmpty() && valueCell.isEmpty() && invalidLeterCell.isEmpty())
				 {
					 throw new FDRValidationException("error.adjustment.empty.first", xlsFile.getFileName());
				 }
				

			
			  } catch (BiffException e) {
				// An unreadable workbook ends here with an empty list; valideTypeIdInXLS has
				// already run in importFile and turns the same failure into a validation error.
				e.printStackTrace();
			
			} 
			
		    logger.debug("readXLS <exit>");
		    return hashMapList;
		  }
		  
		  /**
		   * This method reads an XLS file for hierarichal structure using the JExcelAPI. 
		   */
		  @SuppressWarnings({ "unchecked" })
		public List readXLSHierarchical(FormFile xlsFile,List<AdjustmentDO> adjustmentList) throws IOException, FDRValidationException
		  {
			  // Works like readXLS but also accepts "H" header rows, which are not returned
			  // themselves; every following "L" line carries the comment and row index of the
			  // latest header above it.
			  logger.debug("readXLSHierarchical <entry>");
			  List<Integer> emptyCell = new ArrayList<Integer>();
			  List<Integer> emptyCellValue = new ArrayList<Integer>();
			  List<Integer> valueCell = new ArrayList<Integer>();
			  List<Integer> invalidLeterCell = new ArrayList<Integer>();
			  List<Integer> invalidLeterCellValue = new ArrayList<Integer>();

			  List hashMapList = new LinkedList();
			  

			 
			  try {
				  	
					Workbook w = openWorkbook(xlsFile);
					Sheet sheet = w.getSheet(0);
					
					// Only row index 11 decides this flag: it must carry an H marker, so a
					// hierarchical sheet starts with a header. If the sheet has no row 11 the flag
					// stays true.
					boolean firstLetter = true;
					// These hold the latest header; they are replaced at each H row and copied
					// into each L line below it.
					String headerCommentValue = "";
					int idHeader = 0;
				
				
				for (int i = 11; i<sheet.getRows(); i++)
				{
				
					Map<String, String> columnMap = new HashMap<String, String>();
					
					Cell cell = sheet.getCell(0, i);
					String value = cell.getContents();
					
					if (i == 11 && (StringUtils.isEmpty(value) || !(value.trim().equals("h") || value.trim().equals("H"))))
					{
						firstLetter = false;
					}
					
					if (StringUtils.isEmpty(value))
					{
						emptyCell.add(Integer.valueOf(i));
						for (int j = 1; j<sheet.getRow(9).length; j++)
						{
							Cell cellValue =  sheet.getCell(j, i);
							String cellValueStr = cellValue.getContents().trim();
							if (StringUtils.isNotEmpty(cellValueStr))
							{
								//Empty Cell with value
								emptyCellValue.add(Integer.valueOf(i));
								break;
							}
						}
					}
					else {
					
					if (value.trim().equals("l") || value.trim().equals("L")  || value.trim().equals("h") || value.trim().equals("H"))
					 {
					   if (value.trim().equals("h") || value.trim().equals("H"))
					    {
						  // H rows count as content rows for the empty-file check; the comment is
						  // read from column 1 after trimming.
						  valueCell.add(Integer.valueOf(i));

						  Cell headerComment =  sheet.getCell(1, i);
					      headerCommentValue = headerComment.getContents().trim();
					      idHeader = i;
		          }
					  else if (value.trim().equals("l") || value.trim().equals("L"))
						{
							valueCell.add(Integer.valueOf(i));

							// Lines start at column 2 because column 1 holds the header comment;
							// unlike the flat reader, the cell text is not trimmed.
							for (int j = 2; j<sheet.getRow(9).length; j++)
								{
						     	Cell cellName =  sheet.getCell(j, 9);
						    	String columnName = cellName.getContents();
								
						    	Cell cellValue =  sheet.getCell(j, i);
						    	String cellValueStr = cellValue.getContents();
								
								//create string that contain:value and and row number where the value is stored/ comment for header /id for header
								String cellValueStrAndRowNumber = cellValueStr + ID_ROW_SEPARATOR + i + ID_ROW_SEPARATOR + headerCommentValue + ID_ROW_SEPARATOR + idHeader ;
								columnMap.put(columnName, cellValueStrAndRowNumber);
								}
							hashMapList.add(columnMap);
						 }
					
					}
					else
					{	
						invalidLeterCell.add(Integer.valueOf(i));
						
						// Data for a wrong marker is searched from column 1, so a comment alone
						// also counts.
						for (int l = 1; l<sheet.getRow(9).length; l++){
							Cell cellValue =  sheet.getCell(l, i);
							String cellValueStr = cellValue.getContents().trim();
							if (StringUtils.isNotEmpty(cellValueStr))
							{
								//invalid letter with value
								invalidLeterCellValue.add(Integer.valueOf(i));
								break;
							}
						}
					}
					
				}
				}
				
				 w.close();
				 
				 
				 // The order differs from readXLS: the empty-file check comes first, then the
				 // first-row header check, then the blank and wrong marker checks.
				 if (!emptyCell.isEmpty() && valueCell.isEmpty() && invalidLeterCell.isEmpty())
				 {
					 throw new FDRValidationException("error.adjustment.empty.first", xlsFile.getFileName());
				 }
				
				 if (!firstLetter)
				  {
					 throw new FDRValidationException("error.adjustment.incorrect.first.letter.in.file", xlsFile.getFileName());
				  }
				  
				  if (!emptyCell.isEmpty() && !emptyCellValue.isEmpty() )
				  {
					 throw new FDRValidationException("error.adjustment.empty.first.letters.in.hier.file", xlsFile.getFileName());
				  }
				  
				  if (!invalidLeterCell.isEmpty() && !invalidLeterCellValue.isEmpty())
				  {
					 throw new FDRValidationException("error.adjustment.incorrect.first.letters.in.hier.file.wiht.data", xlsFile.getFileName());
				  }
				 
				  if (!invalidLeterCell.isEmpty())
				  {
					 throw new FDRValidationException("error.adjustment.incorrect.first.letters.in.hier.file.wihtout.data", xlsFile.getFileName());
				  }
				 
				  
			  } catch (BiffException e) {
				e.printStackTrace();
			
			} 
			
		    logger.debug("readXLSHierarchical <exit>");
		    return hashMapList;
		  }
		  
		  /**
		   * This method reads header from flat file for hierarichal structure using the JExcelAPI. 
		   * Couse we need to check header that all are correct-there exist headers wihtout line 
		   */
		  @SuppressWarnings({ "unchecked", "unused" })
		public Map<Integer,String> readXLSHeader(FormFile xlsFile) throws IOException
		  {
				// Rereads the sheet for H rows only, so headers that have no line below them are
				// still present for validateLineInFile.
				logger.debug("readXLSHeader <entry>");
			  // TreeMap keeps row indexes ascending, so headers are matched, totalled and reported
			  // from the top of the sheet down.
			  Map<Integer,String> headerMap = new TreeMap<Integer,String>();
			  
			  try {
				  	
					Workbook w = openWorkbook(xlsFile);
					Sheet sheet = w.getSheet(0);

					String headerCommentValue = "";
				
				for (int i = 11; i<sheet.getRows(); i++)
				{
					Cell firstCell = sheet.getCell(0, i);
					String contents = firstCell.getContents();
					if (!StringUtils.isEmpty(contents) && (contents.trim().equals("h") || contents.trim().equals("H") ))
					{
				      Cell headerComment =  sheet.getCell(1, i);
				      headerCommentValue = headerComment.getContents().trim();
				      // The key is the zero-based row index, the same number the line entries
				      // carry as their header row; the value is the trimmed comment, possibly
				      // empty.
				      headerMap.put(i, headerCommentValue);
					}
				}
				
				 w.close();
			  } catch (BiffException e) {
				e.printStackTrace();
			
			} 
				logger.debug("readXLSHeader <exit>");
		    return headerMap;
		  }
		  
		  /**
		   * Opens the workbook from the uploaded file and closes the upload stream once it is read.
		   */
		  private Workbook openWorkbook(FormFile xlsFile) throws IOException, BiffException {
			  // Each call takes the stream from getInputStream again, which lets the readers run
			  // one after another; the returned Workbook must still be closed by the caller.
			  InputStream in = xlsFile.getInputStream();
			  try {
				  return Workbook.getWorkbook(in);
			  } finally {
				  in.close();
			  }
		  }
		  
		  /**
		   * This method validate type id in xls file.
		   */
		public void valideTypeIdInXLS(FormFile xlsFile, int typeId) throws IOException, FDRValidationException, BiffException {
		     
			  // Reads the cell in column 3 of row 0 and compares its trimmed text with the type id
			  // as decimal text; e.g. " 17 " matches type 17 but "017" does not. An empty cell
			  // fails with the same message as a mismatch.
			  try
			  {
			    logger.debug("valideTypeIdInXLS <entry>");
          
			    Workbook w = openWorkbook(xlsFile);
			    Sheet sheet = w.getSheet(0);
			    
			    String typeIdXls = "";
			    
			    Cell cellType =  sheet.getCell(3, 0);
			    
			    if (cellType.getContents() ==null || cellType.getContents().equals("") )
			    {
			    	w.close();
			    	throw new FDRValidationException("error.adjustment.load.data.incorrect.type", xlsFile.getFileName());
			    }
			    
			    typeIdXls = cellType.getContents().trim();
			    
			    if (!typeIdXls.equals(Integer.toString(typeId)))
			    {
			    	logger.debug("readXLS <exit>");
			    	w.close();
			    	throw new FDRValidationException("error.adjustment.load.data.incorrect.type", xlsFile.getFileName());
			    }
			    
			    w.close();
			    
			    logger.debug("valideTypeIdInXLS <exit>");
			  }
			  catch (FDRValidationException e)
			  {
				  // Validation failures pass through unchanged so the catch below does not replace
				  // their message.
				  throw e;
			  }
			  catch (Exception e )
			  {
				  // Any other failure, such as a BiffException for a file that is not a readable
				  // workbook, is reported as incorrect data naming the file.
				  throw new FDRValidationException("error.adjustment.load.data.incorrect.data", xlsFile.getFileName());
			     
			  }
			  
		  
		  }
		  
		  /**
		   * This method validates an XLS extension to see if it is valid.
		   * @param filename
		   * @return
		   */
		  public Object validateXlsExtension(String filename) throws FDRValidationException {
			  // Only the throw matters to importFile; the return value is always null.
			  logger.debug("validateXlsExtension <entry>");
			  String ext = getFileExtension(filename);
			  if (!EXT_XLS.equals(ext)) {
				  logger.debug("validateXlsExtension <exit>");
				  throw new FDRValidationException("error.adjustment.incorrect.file.type");
			  }
			  
			  logger.debug("validateXlsExtension <exit>");
			  return null;
		  }
		  

		  
		  /**
		   * This method gets a file type extension.
		   * @param filename
		   * @return
		   */
		  private String getFileExtension(String filename) {
				// Takes the text after the last dot, lower-cased: "batch.v2.XLS" gives "xls",
				// "batch." gives an empty string, and a null, empty or dotless name gives null.
				logger.debug("getFileExtension <entry>");
				if ( filename != null && filename.length() > 0 ) {
			    int lastDot = filename.lastIndexOf( "." );
			    int length = filename.length();
			    if ( lastDot >= 0 ) {
			      logger.debug("getFileExtension <exit>");
			      return filename.substring( lastDot + 1 , length).toLowerCase();
			    }
				}
			    logger.debug("getFileExtension <exit>");
			    return null;
			  }
		  
		  /**
		   * This method validates a column list if it is XLS file to see if exist in type mandatory BLOB column
		   * @param adjustmentList
		   * @return
		   */
		  private Object existMandatoryBlobColumn(List<AdjustmentDO> adjustmentList) throws FDRValidationException{
			  // Throws at the first column with format FILE_ATTACHMENT and mandatory flag "Y";
			  // otherwise returns null.
			  logger.debug("existMandatoryBlobColumn <entry>");
			  
			  for (int i = 0; i<adjustmentList.size(); i++)
			  {
				  AdjustmentDO adj = adjustmentList.get(i);
				  if (adj.getTypeColFormat().equals("FILE_ATTACHMENT") && adj.getIsMandatory().equals("Y"))
				  {
					  logger.debug("existMandatoryBlobColumn <exit>");
					  throw new FDRValidationException("error.adjustment.blob.columns.in.type");
				  }
			  }
			  
			  logger.debug("existMandatoryBlobColumn <exit>");
			  return null;
		  }
		  
		  /**
		   * This method validate column names and count.
		   */
		public int validateCountColumnInXLS(InputStream xlsInputStream, int countColumnInType, AdjustmentDO adjustmentDO) throws IOException, FDRValidationException
		 {
			  try
			  {
			    // Compares the number of cells in row index 9, less the marker column and, for
			    // hierarchical sheets, the comment column, with the type's non-attachment column
			    // count; e.g. a hierarchical header row of 9 cells gives 7. Only the count is
			    // compared here; names are matched later in the populate methods.
			    logger.debug("validateCountColumnInXLS <entry>");

			    int countColumnInXls = 0;
			    // Reads the stream passed in rather than reopening the upload; closing that stream
			    // is left to importFile.
			    Workbook w = Workbook.getWorkbook(xlsInputStream);
			    Sheet sheet = w.getSheet(0);
			    if (adjustmentDO.getAdjustmentGroupStructure().equals("H"))
			    {
			    	//don't check first 2 columns -first with header/line comment, second comment
			        countColumnInXls = sheet.getRow(9).length - 2;
			    }
			    else
			    {
			        
			    	//don't check first column -first with header/line comment
			    	countColumnInXls = sheet.getRow(9).length - 1;

			    }
			    
			    // "less columns" is thrown when the sheet has more data columns than the type,
			    // "more columns" when it has fewer.
			    if (countColumnInXls > countColumnInType)
			    {
			    	logger.debug("validateCountColumnInXLS <exit>");
			    	w.close();
			    	throw new FDRValidationException("This type has got less columns.");
			    }
			    
			    if (countColumnInXls < countColumnInType)
			    {
			    	logger.debug("validateCountColumnInXLS <exit>");
			    	w.close();
			    	throw new FDRValidationException("This type has got more columns.");
			    }
			    
			    w.close();
          
			  } catch (BiffException e) {
					e.printStackTrace();
				
				} 
			  logger.debug("validateCountColumnInXLS <exit>");
			  return 0;
		 }
		
		/**
		 * This method populate value from xls to list in hashMap for non Hierarchical adjustments
		 */
		 @SuppressWarnings({ "rawtypes" })
		  public List<List<AdjustmentDO>> populateXlsValue(List<Map<String, String>> columnMaps, List<AdjustmentDO> adjustmentList ) throws FDRBaseException, IllegalAccessException, InvocationTargetException, FDRValidationException, ParseException
		  {
			  // Builds, for each sheet line, a list holding a copy of each non-attachment column
			  // definition with that line's value and row index, in the type's column order.
			  logger.debug("populateXlsValue <entry>");
			  List<List<AdjustmentDO>> adjList= new LinkedList<List<AdjustmentDO>>();
			  AdjustmentsDAO adjustmentsDAO = null;
			  // Iterate over each Map from list
			  for (Map<String, String> row : columnMaps) {
				  List<AdjustmentDO> rowColumns = new ArrayList<AdjustmentDO>();
				  
				  for (AdjustmentDO col : adjustmentList) {
					  AdjustmentDO newRow = new AdjustmentDO();
					  // The copy carries the column properties, such as format, size and mandatory
					  // flag, that validateLine and validateDefinitionType read from each line
					  // entry.
					  BeanUtils.copyProperties(newRow, col);
					  if (col.getTypeColFormat().equals("FILE_ATTACHMENT"))
						  continue;
				 	  // The entry always holds at least the separator and row index, even for a
				 	  // blank cell, so this branch fails only when the type's column name is
				 	  // absent from row index 9 of the sheet.
				 	  String value = row.get(col.getColumnName());
				 	  if (StringUtils.isNotEmpty(value))
				 	  {	
				 		  //row values contain: value of cell and cell id
					 	  String valueNew = value.substring(0, value.indexOf(ID_ROW_SEPARATOR));
					 	  String rowId = value.substring(value.indexOf(ID_ROW_SEPARATOR)+ID_ROW_SEPARATOR.length());
					 	  
						  // An unparseable date keeps its text with a null date value;
						  // validateLine reports that pair as an invalid date format instead of
						  // failing here.
						  if ((col.getTypeColFormat().equals("DATE")) && (valueNew != null) && (!valueNew.equals("")) ) {
							    adjustmentsDAO = new AdjustmentsDAO();
					    		Date tmpDate = adjustmentsDAO.convertDateStringToDate(valueNew);
						    	if(tmpDate==null){
							    	newRow.setAdjustmentDateValue(null);
							    	newRow.setAdjustmentValue(valueNew);
							    	newRow.setXlsLineId(rowId);
	                    		}else{
	                    			newRow.setAdjustmentDateValue(tmpDate);
	                    			newRow.setAdjustmentValue(valueNew);
								    newRow.setXlsLineId(rowId);
	                    		} 
				    	  
						  }else{
								newRow.setAdjustmentValue(valueNew);
								newRow.setXlsLineId(rowId);
						  }
					      rowColumns.add(newRow);
				 	  }
				 	  else
				 	  {
				 		 throw new FDRValidationException("error.adjustment.incorrect.column.name");
				      }
				  }
				 
				  
				  adjList.add(rowColumns);
			  }
			  logger.debug("populateXlsValue <exit>");
			  return adjList;
		  }
		 
		 /**
		  * This method populate value from xls to list in hashMap for Hierarchical adjustments
		  */
			 @SuppressWarnings({ "rawtypes" })
			  public List<List<AdjustmentDO>> populateXlsValueForHier(List<Map<String, String>> columnMaps, List<AdjustmentDO> adjustmentList ) 
			 throws FDRBaseException, IllegalAccessException, InvocationTargetException, FDRValidationException, ParseException
			  {	
				  // Same as populateXlsValue, but each value also carries its header comment and
				  // header row index, which matchHeaderAndLines uses to group lines under headers.
				  logger.debug("populateXlsValueForHier <entry>");
				  List<List<AdjustmentDO>> adjList= new LinkedList<List<AdjustmentDO>>();
				  AdjustmentsDAO adjustmentsDAO = null;
				  
				  // Iterate over each Map from list
				  for (Map<String, String> row : columnMaps) {
					  List<AdjustmentDO> rowColumns = new ArrayList<AdjustmentDO>();
	
					  for (AdjustmentDO col : adjustmentList) {
						  AdjustmentDO newRow = new AdjustmentDO();
						  BeanUtils.copyProperties(newRow, col);
						  if (col.getTypeColFormat().equals("FILE_ATTACHMENT"))
							  continue;
					 	  String value = row.get(col.getColumnName());
					 	  
					 	  if (StringUtils.isNotEmpty(value))
					 	  {	
					 		// Always four parts, value, row, header comment and header row: a
					 		// blank value or comment keeps its empty place because only trailing
					 		// empty parts are dropped and the header row index is last and never
					 		// empty.
					 		String[] valueTable = value.split(ID_ROW_SEPARATOR);
					 		
					 		String valueNew = valueTable[0];
						 	String rowId = valueTable[1];
						 	String headerComment = valueTable[2];
						 	String headerRowId = valueTable[3];
						 	  
						  if ((col.getTypeColFormat().equals("DATE")) && (valueNew != null) && (!valueNew.equals("")) ) {
							  adjustmentsDAO = new AdjustmentsDAO();
					    	  Date tmpDate = adjustmentsDAO.convertDateStringToDate(valueNew);
					    	  if(tmpDate==null){
						    	newRow.setAdjustmentDateValue(null);
		                    	newRow.setAdjustmentValue(valueNew);
		                    	newRow.setXlsLineId(rowId);
		                    	newRow.setXlsHeaderId(headerRowId);
		                    	newRow.setAdjustmentHeaderComment(headerComment);
	                    	    }else{
	                    	    	newRow.setAdjustmentDateValue(tmpDate);
	                    	    	newRow.setAdjustmentValue(valueNew);
								    newRow.setXlsLineId(rowId);
								    newRow.setXlsHeaderId(headerRowId);
						        	newRow.setAdjustmentHeaderComment(headerComment);
	                    	    }
							  }else{
								newRow.setAdjustmentValue(valueNew);
								newRow.setXlsLineId(rowId);
								newRow.setXlsHeaderId(headerRowId);
		                        newRow.setAdjustmentHeaderComment(headerComment);
								
							  }
						      rowColumns.add(newRow);
						}
					 	  else
					 	  {
							throw new FDRValidationException("error.adjustment.incorrect.column.name");
					 	  }
					 	  
					  }
					  adjList.add(rowColumns);
				  }
				  logger.debug("populateXlsValueForHier <exit>");
				  return adjList;
			  }
		
			 /**
			  * This method calls the column by column check: format and mandatory
			  * @param list
			  * @return
			  */
			 private List validateAdjustmentsFromFile(List<List<AdjustmentDO>> list, ActionMapping actionMapping, HttpServletRequest httpServletRequest) {
			    // Runs the format checks and then the definition checks on each line, so the
			    // definition checks can skip columns already given an error text.
			    logger.debug("validateAdjustmentsFromFile <entry>");

				// This errors object is shared by all lines and never cleared, so once a line has
				// failed every later line is returned too; validateLineInFile reports only DOs
				// whose own error text is set, so those extra lines add no messages.
				ActionErrors errors = getActionErrors(httpServletRequest);
				List<List<AdjustmentDO>> invalidAdjList = new LinkedList<List<AdjustmentDO>>();
				    
				for (List<AdjustmentDO> adj: list) {
					errors.add(validateLine(adj));
					errors.add(validateDefinitionType(adj));
					
					if (errors != null && errors.size() > 0) {
						invalidAdjList.add(adj);
					}
					
								
				}
			    
			    
			    logger.debug("validateAdjustmentsFromFile <exit>");
			    return invalidAdjList;
			      
			  }
			 
			 /**
			  * This method validates the format and mandatory rules of each column value in one line.
			  * @param adjustmentColumnList
			  * @return
			  */
			 
			 public ActionErrors validateLine(List<AdjustmentDO> adjustmentColumnList)
				{
				
                  // For each column, picks the validation rule from its format, gathers the
                  // messages for the whole line in returnErrors keyed by column name, and stores
                  // the first message of each column as readable text on that column's DO.
                  logger.debug("validateLine <entry>");

                  ActionErrors returnErrors = new ActionErrors();

                  new AdjustmentsDAO();
		
					// if there is adjustments in list, do validation
				   if(adjustmentColumnList.size() > 0)
					{
						List<AdjustmentDO> adjustmentColFromForm = adjustmentColumnList;
			
						// Formats not named below, such as FILE_ATTACHMENT, get no format check;
						// several format codes share a rule, and only the three decimal formats
						// without the STRING_ prefix also pass the precision.
						for (AdjustmentDO col : adjustmentColFromForm)
						{
							//Do task one validation (classic validation)
							if (col.getTypeColFormat().equals("STRING")) 
							ApplicationUtils.appendErrors(
									returnErrors,
									(ValidationHelper.validate(
											"type.string", 
											col.getColumnName(),
											col.getIsMandatory(), 
											col.getAdjustmentValue(), 
											col.getColumnSize())));
						    
							if (col.getTypeColFormat().equals("STRING_ALPHABETIC")) 
							ApplicationUtils.appendErrors(
									returnErrors,
									(ValidationHelper.validate(
											"type.alphabetic", 
											col.getColumnName(),
											col.getIsMandatory(), 
											col.getAdjustmentValue(), 
											col.getColumnSize())));
										
						    if (col.getTypeColFormat().equals("STRING_ALPHANUMERIC")) 
					           ApplicationUtils.appendErrors(returnErrors,
				    		       (ValidationHelper.validate(
				    		    	  "type.alphanumeric", 
				    		    	  col.getColumnName(),
				    		    	  col.getIsMandatory(), 
				    		    	  col.getAdjustmentValue(), 
				    		    	  col.getColumnSize())));
				    		    	
				    		if (col.getTypeColFormat().equals("STRING_DECIMAL")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate(
		    							   "type.decimal", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("STRING_INTEGER")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.integer", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("STRING_POSITIVE_DECIMAL")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate(
		    							   "type.positive.decimal", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("STRING_UTF8")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.string.utf8", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("STRING_WITH_NO_SPACES")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.with.no.spaces", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("INTEGER")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.integer", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("POSITIVE_INTEGER")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.positive.integer", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("NEGATIVE_INTEGER")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.nagative.integer", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		    						
		    				 if (col.getTypeColFormat().equals("DECIMAL")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.decimal", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize(),
		    							   col.getColumnPrecision())));
		    						
		    				 if (col.getTypeColFormat().equals("NEGATIVE_DECIMAL")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.negative.decimal", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize(),
		    							   col.getColumnPrecision())));
		    						
		    				 if (col.getTypeColFormat().equals("POSITIVE_DECIMAL")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.positive.decimal", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize(),
		    							   col.getColumnPrecision())));
		    						
		    				 if (col.getTypeColFormat().equals("EMAIL_ADDRESS")) 
					           ApplicationUtils.appendErrors(returnErrors,
		    					   (ValidationHelper.validate("type.email.address", 
		    							   col.getColumnName(),
		    							   col.getIsMandatory(), 
		    							   col.getAdjustmentValue(), 
		    							   col.getColumnSize())));
		
		    					 // A date that failed to parse in the populate step gets one
		    					 // invalid date format message showing the value and the expected
		    					 // format; otherwise the text is checked as a date and against the
		    					 // earliest and latest allowed dates.
		    					 if(col.getTypeColFormat().equals("DATE")){
		    			              if(col.getAdjustmentDateValue()==null && StringUtils.isNotEmpty(col.getAdjustmentValue())){
		    			            	  ActionErrors errors = new ActionErrors(); 
		    			            	  String[] errorParametr= new String[2];
		    			          		  errorParametr[0]=col.getAdjustmentValue();
		    			          		  errorParametr[1]=ApplicationUtils.getJavaGlobalDateFormat();
		    			            	  errors.add(col.getColumnName(), 
		    			          	            new ActionMessage("error.adjustment.invalid.date.format",errorParametr));
		    		    					 ApplicationUtils.appendErrors(
		    		    							 returnErrors,
		    		    							 errors);
		    			              }
		    			              else{
		    								 ApplicationUtils.appendErrors(
		    										 returnErrors,
		    										 (ValidationHelper.validateStringDate(col.getColumnName(),col.getAdjustmentValue())));
		    				        		 ApplicationUtils.appendErrors(
		    				    					 returnErrors,
		    				    					 (ValidationHelper.validateNonMandatoryDateRange(col.getColumnName(), 
		    				    							 "adjustments.search.adjustment.input.time.from", 
		    				    							 ApplicationUtils.dateToStringWithStandardFormatNew(ApplicationUtils.earliestDate()),
		    				    							 col.getAdjustmentValue(),
		    				    							 new ActionMessage("error.date.mustbe.after", new String []{MessageResourcesHelper
		    				    			            			.getMessage("error.adjustment.incorrect.date.range.after")}),
		    				    			            	new ActionMessage("error.date.mustbe.before", new String[]{MessageResourcesHelper
		    				    			            			.getMessage("error.adjustment.incorrect.date.range")}))));
		    							 
		    							 ApplicationUtils.appendErrors(
		    									 returnErrors, 
		    									 (ValidationHelper.validateNonMandatoryDateRange(col.getColumnName(), 
		    											 "adjustments.search.adjustment.input.time.to", 
		    											 col.getAdjustmentValue(),
		    											 ApplicationUtils.dateToStringWithStandardFormatNew(ApplicationUtils.latestDate()),
		    											 new ActionMessage("error.date.mustbe.before", new String []{MessageResourcesHelper
		    											            			.getMessage("error.adjustment.incorrect.date.range")}),
		    											            	new ActionMessage("error.date.mustbe.after", new String[]{MessageResourcesHelper
		    											            			.getMessage("error.adjustment.incorrect.date.range.after")}))));
		    							  }     
		    						 }
		    						 
		    				           // The lookup is by this column's name, so only its own
		    				           // messages are turned into text even though returnErrors
		    				           // holds the whole line.
		    				           if (!returnErrors.isEmpty()) {
		    				        	   //Take the first error reported for this column
		    				        	   Iterator it = returnErrors.get(col.getColumnName());
		    				        	   if(it.hasNext()) {
		    				        		    ActionMessage error = (ActionMessage)it.next();
		    					 		   
		    						 	    String messageText = "";
		    						 	   	// Message arguments are copied into a String array for
		    						 	   	// MessageResourcesHelper; messages without arguments
		    						 	   	// are resolved by key alone.
		    						 	   	if (error.getValues() != null && error.getValues().length > 0) {
		    						 		  String [] parameters = new String[error.getValues().length];
		    						 		  System.arraycopy(error.getValues(), 0, parameters, 0, error.getValues().length);
		    						 		  
		    						 		  messageText = MessageResourcesHelper.getMessage(error.getKey(), parameters);
		    						 		  
		    						 	   	}
		    						 	   	else {
		    						 		messageText = MessageResourcesHelper.getMessage(error.getKey());
		    						 	    }
		    						 	
		    						 	    // HTML line breaks in the resolved text become spaces.
		    						 	    messageText = messageText.replaceAll("<br>", " ");

		    						 	    col.setError(messageText);
		    				        	   }
		    					 		
		    				           }
		    				           
	      		 
			    	 }
         
         }
                  logger.debug("validateLine <exit>");

			    	 return returnErrors;
				}
							 
			 /**
			  * This method validates the column values of one line against the type definition:
			  * pick list, value list, constant value and letter case.
			  * @param adjustmentColumnList
			  * @return
			  */
			 
			 public ActionErrors validateDefinitionType(List<AdjustmentDO> adjustmentColumnList)
				{
				
                  // Checks each column value against its type definition: the pick list, the value
                  // list, the constant value and the case code, each only while the column has no
                  // error text from validateLine.
                  logger.debug("validateDefinitionType <entry>");

			        ActionErrors returnErrors = new ActionErrors();

			        new AdjustmentsDAO();
					
					   if(adjustmentColumnList.size() > 0)
						{
							List<AdjustmentDO> adjustmentColFromForm = adjustmentColumnList;
				
							for (AdjustmentDO col : adjustmentColFromForm)
							{
						   		    	
							//Do task two validation (value from pick list)
                              if (col.getTypeColPickListId() != 0 && col.getError() == null)
                              {
                            	  if (col.getIsMandatory().equals("Y") && (StringUtils.isEmpty(col.getAdjustmentValue())))
      						    {
      						    	ActionErrors errors = new ActionErrors(); 
      			          	        errors.add(col.getColumnName(), 
      			          	        		new ActionMessage("error.adjustment.invalid.value.pick.list"));
      			                    ApplicationUtils.appendErrors(
      			                    		 returnErrors, 
      			                    		 errors);
      						    }
      						    else
      						    {
      						    
      			             		if (!StringUtils.isEmpty(col.getAdjustmentValue()))
      			                    {
      						    		AdjustmentsDAO pickList = new AdjustmentsDAO();
      						    		PickListDO pick = new PickListDO();
      						    		pick = pickList.getPickListFromTable(col.getTypeColPickListId());
      						    		boolean exist = pickList.valueExistInPickList(pick, col.getAdjustmentValue());
      						    		if (exist == false)
      						    		{
      						    			ActionErrors errors = new ActionErrors(); 
      			          	        errors.add(
      			          	        		   col.getColumnName(), 
      			          	        		   new ActionMessage("error.adjustment.invalid.value.pick.list"));
      			                    ApplicationUtils.appendErrors(
      			                    		  returnErrors,
      			                    		   errors);
      						    		}
			                     }
      			    
      						   }
				    	        } 
                              
                              
                                 //Do task three validation (value from field list)
      					         if (col.getAdjustmentValueList() != null && col.getError() == null)
      			                 {
				    	                  if(col.getIsMandatory().equals("Y") && (StringUtils.isEmpty(col.getAdjustmentValue())))
      						            {
      						    	      ActionErrors errors = new ActionErrors(); 
      			          	            errors.add(
      			          	            		col.getColumnName(), 
      			          	            		new ActionMessage("error.adjustment.invalid.value.list"));
      			                          ApplicationUtils.appendErrors(
      			                        		  returnErrors, 
      			                        		  errors);
      						            }
      						
      						            else if ((!StringUtils.isEmpty(col.getAdjustmentValue())) && (!col.getAdjustmentValueList().contains(col.getAdjustmentValue())))
      			                        {
      			          	            ActionErrors errors = new ActionErrors(); 
      			          	            errors.add(
      			          	            		col.getColumnName(), 
      			          	            		new ActionMessage("error.adjustment.invalid.value.list"));
      			                          ApplicationUtils.appendErrors(
      			                        		  returnErrors, 
      			                        		  errors);
      			                        } 
                                     } 
                                
                                
                                //Do task four validation (constant value)
      					         if (col.getAdjustmentConstantValue() != null && col.getError() == null)
      			                 {
				    	                  if(col.getIsMandatory().equals("Y") && (StringUtils.isEmpty(col.getAdjustmentValue())))
      						            {
      						    	      ActionErrors errors = new ActionErrors(); 
      			          	            errors.add(
      			          	            		col.getColumnName(),
      			          	            		new ActionMessage("error.adjustment.constant.value"));
      			                          ApplicationUtils.appendErrors(
      			                        		  returnErrors, 
      			                        		  errors);
      						            }
      						
      						          else if (!StringUtils.isEmpty(col.getAdjustmentValue()))
      						          {
      			        	            String inValue = ApplicationUtils.formatDate(ApplicationUtils.getDateNew(col.getAdjustmentValue()), "yyyy-MM-dd"); 
      						          if ((StringUtils.isEmpty(col.getAdjustmentValue())) || (!col.getAdjustmentConstantValue().contains(inValue)))
      			                      {
      			          	            ActionErrors errors = new ActionErrors(); 
      			          	            errors.add(
      			          	            		col.getColumnName(),
      			          	            		new ActionMessage("error.adjustment.constant.value"));
      			                          ApplicationUtils.appendErrors(
      			                        		  returnErrors, 
      			                        		  errors);
      			                         } 
      						          } 
                                     } 
                                
                                
                                 //Do task five validation (case)
                               if (!col.getAdjustmentValueCase().trim().equals("F") && col.getError() == null && !StringUtils.isEmpty(col.getAdjustmentValue())){
				    	             if( col.getAdjustmentValueCase().trim().equals("U") && col.getAdjustmentValue() != col.getAdjustmentValue().toUpperCase())
				    	             {
      			          	            ActionErrors errors = new ActionErrors(); 
      			          	            errors.add(
      			          	            		col.getColumnName(), 
      			          	            		new ActionMessage("error.adjustment.invalid.uppercase.value"));
      			                          ApplicationUtils.appendErrors(
      			                        		  returnErrors, 
      			                        		  errors);
				    	             }
                          	
				    	             if( col.getAdjustmentValueCase().trim().equals("L") && col.getAdjustmentValue() != col.getAdjustmentValue().toLowerCase())
                                    {
				    	            ActionErrors errors = new ActionErrors(); 
			          	            errors.add(
			          	            		col.getColumnName(), 
			          	            		new ActionMessage("error.adjustment.invalid.lowercase.value"));
			                          ApplicationUtils.appendErrors(
			                        		  returnErrors, 
			                        		  errors);
                                    } 
                                } 

  	    // A column that already had an error from validateLine was skipped above and has no
  	    // messages under its name here, so its earlier text is kept; otherwise the first message
  	    // is resolved as in validateLine.
  	    if (!returnErrors.isEmpty()) {
  	    	//Take the first error reported for this column
  	    	Iterator it = returnErrors.get(col.getColumnName());
  	    	if(it.hasNext()) {
  		    	ActionMessage error = (ActionMessage)it.next();
	 		   
		 	    String messageText = "";
		 	   	if (error.getValues() != null && error.getValues().length > 0) {
		 		  String [] parameters = new String[error.getValues().length];
		 		  System.arraycopy(error.getValues(), 0, parameters, 0, error.getValues().length);
		 		  
		 		  messageText = MessageResourcesHelper.getMessage(error.getKey(), parameters);
		 		  
		 	   	}
		 	   	else {
		 		messageText = MessageResourcesHelper.getMessage(error.getKey());
		 	    }
		 	
		 	    messageText = messageText.replaceAll("<br>", " ");

		 	    col.setError(messageText);
  	    	}
  	    }
  	    }
				
                }
                logger.debug("validateDefinitionType <exit>");
				return returnErrors;
				}
			 
		  	/**
			   * This method builds the bean list of the adjustments that belong to the given header.
			   * @param adjustmentsList
			   * @param headerID
			   * @return
			   */
			  
			  @SuppressWarnings({ "unused", "static-access" })
			  private List<AdjustmentBean> populateAdjustmentHeaderList(List adjustmentsList, Long headerID) throws IllegalAccessException, InvocationTargetException {
			    // Returns beans only for adjustments whose header id equals headerID, in list
			    // order, with the header total rewritten for display by showBigDecimalTeradata.
			    logger.debug("populateAdjustmentHeaderList <entry>");

				  AdjustmentsDAO adjustmentsDAO = new AdjustmentsDAO();
				  // A null header id becomes 0 so the equals test below has a value to compare.
				  if (headerID == null)
					 headerID = Long.valueOf(0L);
			    
					  List<AdjustmentBean> adjustmentBeanList = new LinkedList<AdjustmentBean>();
				  
					  for (int i = 0; i < adjustmentsList.size(); i++) {					  				    		    	
				    	    AdjustmentDO adjustmentDO = (AdjustmentDO)adjustmentsList.get(i);
				    	        
				    	    if (adjustmentDO.getAdjustmentHeaderId() != null && adjustmentDO.getAdjustmentHeaderId().equals(headerID))   	    
				    	    {
					    	    AdjustmentBean adjustmentBean = new AdjustmentBean();
					    	    BeanUtils.copyProperties(adjustmentBean, adjustmentDO);
								if(adjustmentBean.getAdjustmentHeaderCountAmount()!=null){
									adjustmentBean.setAdjustmentHeaderCountAmount(adjustmentsDAO.showBigDecimalTeradata(adjustmentBean.getAdjustmentHeaderCountAmount().toString()));
								}
					    	    adjustmentBeanList.add(adjustmentBean);
						     }
					   }
				    	        
				  logger.debug("populateAdjustmentHeaderList <exit>");
				  return adjustmentBeanList;
			  }
			  
			  /**
			   * This method is responsible for matching adjustment lines with their corresponding headers.
			   */
			  
				@SuppressWarnings("unchecked")
				public Map<Integer,AdjustmentHeaderInfoDO> matchHeaderAndLines(Map<Integer,String> headerMap, List<List<AdjustmentDO>> adjList) {
					// For each header row in headerMap, collects the lines whose first column DO
					// carries that row index as its header id, e.g. a header at row 12 takes every
					// line read with header row "12". Each header gets an AdjustmentHeaderInfoDO
					// with its comment, a zero amount and its lines, which may be an empty list.
					logger.debug("matchHeaderAndLines <entry>");
					Map<Integer,AdjustmentHeaderInfoDO> headerValues = new TreeMap<Integer,AdjustmentHeaderInfoDO>();
				    for (Integer headerKey : headerMap.keySet()) {
				        String headerValue = headerMap.get(headerKey);
				        
				        Integer header = headerKey;
				        
				        List<List<AdjustmentDO>> headerValuesLists = new LinkedList();
				        for (List<AdjustmentDO> adjSubList : adjList) {
				        	// Reads element 0, so each line list must hold at least one
				        	// non-attachment column.
				        	if (adjSubList.get(0).getXlsHeaderId().equals(header.toString()))
				        	{   	
				        		// Lines are copied into new lists, but the DOs inside are the same
				        		// objects as in populateList.
				        		List<AdjustmentDO> headerValuesList = new ArrayList<AdjustmentDO>();
					        	for (AdjustmentDO adjustment: adjSubList) {
					        		headerValuesList.add(adjustment);
						        }
					        	headerValuesLists.add(headerValuesList);
				        	}	
				        
				        }
				        headerValues.put(headerKey, new AdjustmentHeaderInfoDO(headerKey, headerValue, BigDecimal.ZERO, headerValuesLists));
				    }
				    logger.debug("matchHeaderAndLines <exit>");
					return headerValues;
				}
				
				/**
				 * This method is responsible for counting the amount that will be posted together with the header.
				 */
				private void countAmountInHeader(Map<Integer,AdjustmentHeaderInfoDO> matchHeaderAndLines, String amountColumn){
					// Sums, per header, the values of the type's amount column across all its
					// lines and stores the total on the header; empty values are skipped, e.g.
					// 100.50, an empty cell and 20 give 120.50. With no amount column every total
					// stays zero, and a value that is not a number throws NumberFormatException,
					// which importFile's generic catch reports.
					logger.debug("countAmountInHeader <entry>");
			        for (Integer headerKey : matchHeaderAndLines.keySet()) {
				        AdjustmentHeaderInfoDO header = matchHeaderAndLines.get(headerKey);
				         
				        List<List<AdjustmentDO>> adjList = header.getAdjustments();
				        BigDecimal amount = BigDecimal.ZERO;
				        for (List<AdjustmentDO> adjSubList : adjList) {
				        	for (AdjustmentDO adjustment: adjSubList) {
				        		if (StringUtils.isNotEmpty(amountColumn) && adjustment.getColumnName().equals(amountColumn))
				        		{
				        			if (!adjustment.getAdjustmentValue().isEmpty())
				        			{
				        				BigDecimal amountValue = new BigDecimal (adjustment.getAdjustmentValue());
				        				amount = amount.add(amountValue);
				        				
				        			}
				        		}

					        }
				        
				        }
			        	header.setAmount(amount);
			        }
			        logger.debug("countAmountInHeader <exit>");
				}
				
				/**
			     * This method is responsible for get group structure and amount column name for type 
			     * @param groupId
			     * @param typeId
			     * @param adjustmentDO
			     * @return
			     */
			    public AdjustmentDO getTypeAndGroupInfo(String groupId, Integer typeId, AdjustmentDO adjustmentDO) throws Exception{
			    	// Copies the structure and target table fields of the group, and the amount,
			    	// currency and attachment settings of the type, onto the given DO and returns
			    	// that same DO; a failure is logged and rethrown unchanged.
			    	logger.debug("getTypeAndGroupInfo <entry>");

					AdjustmentsDAO adjustmentsDAO = null;
					try {
			    		adjustmentsDAO = new AdjustmentsDAO();
			    	   
			        
			    		AdjustmentDO structure = new AdjustmentDO();
			    		structure =  adjustmentsDAO.getAdjustmentTargetTableInformation(groupId);
			    		adjustmentDO.setAdjustmentGroupStructure(structure.getAdjustmentGroupStructure());
			    		adjustmentDO.setAdjustmentTargetTable(structure.getAdjustmentTargetTable());
			    		adjustmentDO.setAdjustmentTargetTablePK(structure.getAdjustmentTargetTablePK());
			    		
			    		AdjustmentTypeDO headerStructure = adjustmentsDAO.getAdjustmentType(typeId);
			    		adjustmentDO.setAdjustmentAmountColumn(headerStructure.getAdjustmentAmountColumn());
			    		adjustmentDO.setAdjustmentCurrencyColumn(headerStructure.getAdjustmentCurrencyColumn());
			    		adjustmentDO.setDocAttachmentGranularity(headerStructure.getDocAttachmentGranularity());
			    		adjustmentDO.setDocAttachmentColumn(headerStructure.getDocAttachmentColumn());
			    		return adjustmentDO;
			    	} catch (Exception e) {
				          logger.error("Failed to get info about Group or Type",e);
				          logger.debug("getTypeAndGroupInfo <exit>");
					      throw e;
			    	}
			    }
			    
			    /**
				 * This method is responsible for checking reading errors from file line by line.
				 */
				
				@SuppressWarnings("null")
				private List validateLineInFile(LinkedList<HashMap<String,String>> hashMapList, List<List<AdjustmentDO>> populateList, Map<Integer,AdjustmentHeaderInfoDO> matchHeaderAndLines, AdjustmentDO adjustmentDO, ActionMapping mapping, HttpServletRequest request){
					// Collects AdjustmentErrorInfo entries without stopping at the first: an empty
					// file, each cell error of each line, and in hierarchical mode each header
					// without lines or with a missing or over-long comment.
					logger.debug("validateLineInFile <entry>");
					List adjustmentErrors = new LinkedList();
					 // The empty-file entry does not stop the checks that follow.
					 if (hashMapList.isEmpty())
					   {
						  AdjustmentErrorInfo adjError = new AdjustmentErrorInfo();
						  adjError.setErrorText("No line in file.");
	        			  adjustmentErrors.add(adjError);
					   }
					   
	        		   //Check imformations line by line
		        	    List<List<AdjustmentDO>> invalidAdjList = new LinkedList<List<AdjustmentDO>>();

		        		invalidAdjList = validateAdjustmentsFromFile(populateList,
	    				mapping, request);
		        		 if (invalidAdjList != null && invalidAdjList.size() > 0)
	    		   		  {
	    		   			  for (List<AdjustmentDO> adjList: invalidAdjList)
	    		   			  {
	    		   				  for (AdjustmentDO adjDO: adjList)
	    		   				  { 
    		   					   if (adjDO.getError()!=null && !adjDO.getError().equals(""))
    		   					   {
	    		   					 	AdjustmentErrorInfo adjError = new AdjustmentErrorInfo();
	    		   					  	
	    		   					  	// Row indexes are zero-based, so one is added to give the
	    		   					  	// row number seen in a spreadsheet, e.g. index 14 is
	    		   					  	// reported as row 15. The column label, not its name, is
	    		   					  	// shown.
	    		   					  	int line = Integer.parseInt(adjDO.getXlsLineId())+1; 
			    						adjError.setRowId(Integer.toString(line));
			    						adjError.setColumnName(adjDO.getColumnLabel());
			    						adjError.setErrorText(adjDO.getError());
			    						adjustmentErrors.add(adjError);
	    		   				   }
		    		   			  }
	    		   		 	    }
	    		   		  }
		        	    //Check header imformations
		        	    if (adjustmentDO.getAdjustmentGroupStructure().equals("H"))
		        	    {
		        	    	// One header can produce several entries, since each of the three
		        	    	// tests is made separately.
		        	    	if (!matchHeaderAndLines.isEmpty()) {
		        	    		for (Integer headerKey : matchHeaderAndLines.keySet()) {
			        		         AdjustmentHeaderInfoDO header = matchHeaderAndLines.get(headerKey);

			        		         List<List<AdjustmentDO>> adjList = header.getAdjustments();
			        		         if (adjList.isEmpty())
			        		         {
			        		        	 AdjustmentErrorInfo adjError = new AdjustmentErrorInfo();
			        		        	 
			        		        	 int line = header.getHeaderId()+1;
		        		        		 adjError.setRowId(Integer.toString(line));
		        		        		 adjError.setColumnName("HEADER");
		        		        		 adjError.setErrorText("No line for header: " + header.getHeader());
		        		        		 adjustmentErrors.add(adjError);
			        		         }
			        		         if (header.getHeader() == null || header.getHeader().equals(""))
			        		         {
			        		        	 //check comment for header
			        		        	 AdjustmentErrorInfo adjError = new AdjustmentErrorInfo();
			        		        	 
			        		        	 int line = header.getHeaderId()+1;
		        		        		 adjError.setRowId(Integer.toString(line));
		        		        		 adjError.setColumnName("HEADER");
		        		        		 adjError.setErrorText("No Comment for header in line: " + line);
		        		        		 adjustmentErrors.add(adjError);
			        		         }
			        		         
			        		         // e.g. a comment of 151 characters is reported with the
			        		         // header's row number.
			        		         if (!header.getHeader().isEmpty() && header.getHeader().length() > 150)
			        		         {
			        		        	 AdjustmentErrorInfo adjError = new AdjustmentErrorInfo();
			        		        	 
			        		        	 int line = header.getHeaderId()+1;
		        		        		 adjError.setRowId(Integer.toString(line));
		        		        		 adjError.setColumnName("HEADER");
		        		        		 adjError.setErrorText("Header comment is longer than 150 characters in line: " + line);
		        		        		 adjustmentErrors.add(adjError);
			        		         }
		        	        	}
		        	    	}
		        	    	else
		        	    	{
		        	    		// readXLSHierarchical already requires row index 11 to be a
		        	    		// header, so this entry appears only when the sheet has no rows
		        	    		// from index 11, together with "No line in file."
		        	    		AdjustmentErrorInfo adjError = new AdjustmentErrorInfo();
			        		    adjError.setErrorText("No header in file.");
	        			  adjustmentErrors.add(adjError);
		        	    	}
		        	    	
		        	    }

		        	    logger.debug("validateLineInFile <exit>");
					return adjustmentErrors;
				}
				
		  }

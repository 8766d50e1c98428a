/*
 * Reads the encoded licence and process-volume data from FR_LICENCE, decodes them with
 * EncryptedDataSourceFactory and XStream, and merges licensed modules with their recorded
 * processing volumes into display lists. getLicence and getProcessVolumeResults decode the stored
 * data. getLicensedModules converts each licence entry to a LicensedModulesDO and slides a
 * two-entry window over the sorted licence list, walking the sorted process volumes with a shared
 * cursor. getProcessVolumeByFilteredCriteria instead queries process-volume rows by a filter and
 * matches them by name. The current DatabaseDialect picks the SQL, and several statements run only
 * on Teradata or Oracle.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.XppDriver;

import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.data.simplified.GenericDAO;
import uk.co.cybenex.fulcrum.data.simplified.Row;
import uk.co.cybenex.fulcrum.licencing.DateConverter;
import uk.co.cybenex.fulcrum.licencing.DefaultLicence;
import uk.co.cybenex.fulcrum.licencing.LicenceByModules;
import uk.co.cybenex.fulcrum.licencing.LicencedModule;
import uk.co.cybenex.fulcrum.licencing.ProcessVolume;
import uk.co.cybenex.fulcrum.licencing.ProcessVolumeResults;
import uk.co.cybenex.fulcrum.licencing.VolumePriceCondition;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcodes.model.GeneralCodesDO;
import uk.co.cybenex.fulcrum.sql.DatabaseDialect;
import uk.co.cybenex.fulcrum.sql.DatabaseDialectUtil;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;
import uk.co.cybenex.tomcat.EncryptedDataSourceFactory;

/**
 * Statements run through the inherited findObjects, prepareSQL and callProcGetRets, so the data
 * source comes from GenericDAO.
 */
public class LicensedModulesDAO extends GenericDAO {
	/**
	 * Static so that the static getLicenceFromEncodedXml can log through the same logger as the
	 * instance methods.
	 */
	private static FdrLogger logger = (FdrLogger) FdrLogger
			.getInstance(LicensedModulesDAO.class);

	/**
	 * Returns false at the first entry that is active ("A", case-sensitive here) and not of
	 * category MODULE whose status contains either message text. Entries with a null status are
	 * skipped. An empty list yields true.
	 */
	public boolean checkLicenseStatuses(List<LicensedModulesDO> licensedModuleList) {
		boolean bRet = true;
		// The texts are looked up by key and matched by substring, so a status only counts when it
		// embeds the localized message text exactly.
		String sNotLicenced = MessageResourcesHelper.getMessage("message.licensed.modules.not.licensed");
		String sCondBroken = MessageResourcesHelper.getMessage("message.licensed.modules.condition.broken");
		for (LicensedModulesDO licensedModuleDO: licensedModuleList) {
			if ("A".equals(licensedModuleDO.getActive()) && !("MODULE".equals(licensedModuleDO.getCategory()))) {
				if (licensedModuleDO.getStatus() != null) {
					if (licensedModuleDO.getStatus().contains(sNotLicenced) || 
							licensedModuleDO.getStatus().contains(sCondBroken)) {
						bRet = false;
						break;
					}
				}
			}
		}
		return bRet;
	}
	
	/**
	 * Returns a two-element list: index 0 holds the merged and grouped List of LicensedModulesDO,
	 * index 1 the ProcessVolumeResults used for the merge. Callers must cast by position.
	 */
	public List<Object> getLicensedModules(LicenceByModules oLicence) throws Exception {
		logger.debug("getLicensedModules <entry>");
		List<Object> returnedList = new LinkedList<Object>();
		List<LicensedModulesDO> licencedModuleItems = new LinkedList<LicensedModulesDO>();
		List<LicensedModulesDO> returnedItems = new LinkedList<LicensedModulesDO>();
		
		// Loaded before the module loop because the SLR_ENTITIES check below needs it.
		ProcessVolumeResults processVolumeResults = getProcessVolumeResults();
		//Make helper entry for Entities
		if (oLicence.getModules() != null) {
			// If no SLR_ENTITIES volume with rights condition 1 exists, one is written and the
			// results are reloaded so that the new entry takes part in the merge. The write only
			// happens on Teradata.
			ProcessVolume processVolumeEntities = getTrustedProcessedVolume(processVolumeResults, "SLR_ENTITIES", 1);
			if (processVolumeEntities == null) {
				initiateAbsoluteVolumeForEntities();
				processVolumeResults = getProcessVolumeResults();
			}
			for (Iterator modulesIter = oLicence.getModules().iterator(); modulesIter.hasNext();) {
				LicencedModule licencedModule = (LicencedModule)modulesIter.next();
				LicensedModulesDO licensedModulesDO = new LicensedModulesDO(); 
				BeanUtils.copyProperties(licensedModulesDO, licencedModule);
				// The licensed volume is the upper bound of the first volume price condition. The
				// text "null" in any case leaves it unset; any other text goes through
				// Long.valueOf, so a non-numeric value throws out of the method, while "5000"
				// becomes BigDecimal 5000.
				if ((licencedModule.getVolumePriceConditions() != null) && (licencedModule.getVolumePriceConditions().size()>0)) {
					if (!("null".equalsIgnoreCase(((VolumePriceCondition) licencedModule.getVolumePriceConditions().get(0)).getVolumeToStr()))) {
						licensedModulesDO.setLicencedVolume(BigDecimal.valueOf( (Long.valueOf(((VolumePriceCondition) licencedModule.getVolumePriceConditions().get(0)).getVolumeToStr())).longValue() ));
					}
				}
				licensedModulesDO.setCategory(licencedModule.getCategory());
				// Only MODULE entries get their module name as technical name; other categories
				// keep whatever copyProperties copied.
				if ("MODULE".equals(licencedModule.getCategory())) {
					licensedModulesDO.setModuleTechnicalName(licencedModule.getModuleName());
				}
				licensedModulesDO.setDateGeneration(oLicence.getDateGeneration());
				licencedModuleItems.add(licensedModulesDO);
			}
			// The pairwise merge below compares neighbouring licence entries by name against the
			// process volumes, which getProcessVolumeResults sorts, so it depends on this natural
			// order.
			Collections.sort(licencedModuleItems);
		}
		LicensedModulesDO tmpLicenceModuleDO = null;
		List<LicensedModulesDO> tmpLicencedModuleItems = new LinkedList<LicensedModulesDO>();
		// Shared cursor across every merge call: it starts empty, each call copies the last
		// appended item into it, and the next call skips process volumes until it reaches the one
		// comparing equal to it.
		LicensedModulesDO lastAddedItem = new LicensedModulesDO();

		if (processVolumeResults.getProcessVolumes() != null) {
			// Window of two adjacent licence entries. For modules A, B, C the merge runs with [A,
			// B], then [B, C], removing the older entry after each call, and the call after the
			// loop handles [C].
			for (LicensedModulesDO licenceModuleDO: licencedModuleItems) {
				tmpLicenceModuleDO = licenceModuleDO;
				tmpLicencedModuleItems.add(tmpLicenceModuleDO);
				if (tmpLicencedModuleItems.size() == 2) {
					returnedItems = matchAndCombineModuleListsAndProcessVolume(returnedItems, tmpLicencedModuleItems, 
							processVolumeResults.getProcessVolumes(),lastAddedItem);
					tmpLicencedModuleItems.remove(0);
				}
			}
			// Handles the last single entry. With no licence entries the window is empty, and the
			// merge then copies every process volume as an inactive entry.
			returnedItems = matchAndCombineModuleListsAndProcessVolume(returnedItems, tmpLicencedModuleItems,
					processVolumeResults.getProcessVolumes(), lastAddedItem);
		} else {
			returnedItems = licencedModuleItems;
		}

		// The wrappers are LicensedModulesDO subtypes, so they can be sorted by the ByName
		// comparator and then read back as plain entries below.
		List<LicensedModulesSortedDO> returnedSortedItems = new LinkedList<LicensedModulesSortedDO>();
		for (LicensedModulesDO retLicenceModuleDO: returnedItems) {
			returnedSortedItems.add(new LicensedModulesSortedDO(retLicenceModuleDO));
		}
		Collections.sort(returnedSortedItems, LicensedModulesSortedDO.Order.ByName);
		List<LicensedModulesDO> returnedModuleItemsActive = new LinkedList();
		List<LicensedModulesDO> returnedAbsoluteItemsActive = new LinkedList();
		List<LicensedModulesDO> returnedDailyItemsActive = new LinkedList();
		List<LicensedModulesDO> returnedModuleItemsInactive = new LinkedList();
		List<LicensedModulesDO> returnedAbsoluteItemsInactive = new LinkedList();
		List<LicensedModulesDO> returnedDailyItemsInactive = new LinkedList();
		// Buckets by category and active flag. The refill below orders active MODULE, ABSOLUTE and
		// DAILY entries first, then inactive ones in the same category order, keeping name order
		// inside each bucket. Entries of any other category, such as an empty one, are dropped.
		for (LicensedModulesDO retLicenceModuleDO: returnedSortedItems) {
			if ("MODULE".equals(retLicenceModuleDO.getCategory())) {
				if ("A".equalsIgnoreCase(retLicenceModuleDO.getActive())) {
					returnedModuleItemsActive.add(retLicenceModuleDO);
				} else {
					returnedModuleItemsInactive.add(retLicenceModuleDO);
				}
			}
			if ("ABSOLUTE".equals(retLicenceModuleDO.getCategory())) {
				if ("A".equalsIgnoreCase(retLicenceModuleDO.getActive())) {
					returnedAbsoluteItemsActive.add(retLicenceModuleDO);
				} else {
					returnedAbsoluteItemsInactive.add(retLicenceModuleDO);
				}
			}
			if ("DAILY".equals(retLicenceModuleDO.getCategory())) {
				if ("A".equalsIgnoreCase(retLicenceModuleDO.getActive())) {
					returnedDailyItemsActive.add(retLicenceModuleDO);
				} else {
					returnedDailyItemsInactive.add(retLicenceModuleDO);
				}
			}
		}
		// The same list object is cleared and refilled so that it can be returned at index 0.
		returnedItems.clear();
		returnedItems.addAll(returnedModuleItemsActive);
		returnedItems.addAll(returnedAbsoluteItemsActive);
		returnedItems.addAll(returnedDailyItemsActive);
		returnedItems.addAll(returnedModuleItemsInactive);
		returnedItems.addAll(returnedAbsoluteItemsInactive);
		returnedItems.addAll(returnedDailyItemsInactive);
		
		logger.debug("getLicensedModules <exit>");
		returnedList.add(returnedItems);
		returnedList.add(processVolumeResults);
		return returnedList;
	}

	/**
	 * Licence entries are built as in getLicensedModules but not sorted, because
	 * matchAndCombineModuleLists searches them linearly. Output follows the queried rows, so
	 * licence entries without a row are absent, and zero rows give an empty list.
	 */
	public List<LicensedModulesDO> getProcessVolumeByFilteredCriteria(LicensedModulesDO filter, LicenceByModules oLicence) throws Exception {
		logger.debug("getProcessVolumeByFilteredCriteria <entry>");
		List<LicensedModulesDO> licenseProcessVolumeItems = new LinkedList<LicensedModulesDO>();
		List<LicensedModulesDO> licencedModuleItems = new LinkedList<LicensedModulesDO>();
		List<LicensedModulesDO> returnedItems = new LinkedList<LicensedModulesDO>();

		if (oLicence.getModules() != null) {
			for (Iterator modulesIter = oLicence.getModules().iterator(); modulesIter.hasNext();) {
				LicencedModule licencedModule = (LicencedModule)modulesIter.next();
				LicensedModulesDO licensedModulesDO = new LicensedModulesDO(); 
				BeanUtils.copyProperties(licensedModulesDO, licencedModule);
				if ((licencedModule.getVolumePriceConditions() != null) && (licencedModule.getVolumePriceConditions().size()>0)) {
					if (!("null".equalsIgnoreCase(((VolumePriceCondition) licencedModule.getVolumePriceConditions().get(0)).getVolumeToStr()))) {
						licensedModulesDO.setLicencedVolume(BigDecimal.valueOf( (Long.valueOf(((VolumePriceCondition) licencedModule.getVolumePriceConditions().get(0)).getVolumeToStr())).longValue() ));
					}
				}
				licensedModulesDO.setCategory(licencedModule.getCategory());
				if ("MODULE".equals(licencedModule.getCategory())) {
					licensedModulesDO.setModuleTechnicalName(licencedModule.getModuleName());
				}
				licensedModulesDO.setDateGeneration(oLicence.getDateGeneration());
				licencedModuleItems.add(licensedModulesDO);
			}
		}

		// The SQL builders append a value here for each placeholder they write. The Oracle row
		// limit is added last to match the trailing placeholder.
		final List<Object> parameters = new LinkedList<Object>();

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			// The Oracle twin of "SELECT TOP": the inner query is ordered, ROWNUM keeps maxRows + 1 rows.
			statementSQL = "SELECT * FROM (" + LicensedModulesSQLUtilsOracle.getFilteredProcessVolumeSQLStatement(filter, parameters) + ") WHERE ROWNUM <= ?";
			parameters.add(Integer.valueOf(FDRBaseActionForm.maxRows + 1));
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String maxRowNo = String.valueOf(FDRBaseActionForm.maxRows + 1);
			statementSQL = "SELECT  TOP " + maxRowNo;   
			statementSQL +=
					prepareSQL(LicensedModulesSQLUtilsTeradata.getFilteredProcessVolumeSQLStatement(filter, parameters));
		}
		
		logger.debug("getProcessVolumeByFilteredCriteria about to execute statement: [" + statementSQL + " parameters:" + Arrays.toString(parameters.toArray()) + "]");
		final List<Row> rows = findObjects(statementSQL, parameters.toArray());
		logger.debug("getProcessVolumeByFilteredCriteria statement executed OK");
		LicensedModulesDO tmpLicenceModuleDO = new LicensedModulesDO();
		// Rows are mapped and matched only when the query returned any, so returnedItems stays
		// empty otherwise.
		if (rows.size() > 0) {
			licenseProcessVolumeItems = processProcessVolumeRows(rows);
			returnedItems =  matchAndCombineModuleLists(licencedModuleItems, licenseProcessVolumeItems);
		}
		
		List<LicensedModulesSortedDO> returnedSortedItems = new LinkedList<LicensedModulesSortedDO>();
		for (LicensedModulesDO retLicenceModuleDO: returnedItems) {
			returnedSortedItems.add(new LicensedModulesSortedDO(retLicenceModuleDO));
		}
		// Sorted by date, then category, then name, and copied back into the returned list.
		Collections.sort(returnedSortedItems, LicensedModulesSortedDO.Order.ByDateCategoryName);
		returnedItems.clear();
		returnedItems.addAll(returnedSortedItems);
		
		logger.debug("getProcessVolumeByFilteredCriteria <exit>");
		return returnedItems;
	}

	/**
	 * For each process-volume row it looks for the licence entry with the same compare name. On a
	 * match it builds a new entry from the row and overlays name, active flag, clause text,
	 * generation and valid-to dates and licensed volume from the licence. Otherwise the row itself
	 * is added, after ABSOLUTE and DAILY rows take their display name from
	 * DefaultLicence.MODULES_MAP when it is non-empty.
	 */
	private List<LicensedModulesDO> matchAndCombineModuleLists(List<LicensedModulesDO> licencedModuleItems,
															   List<LicensedModulesDO> processVolumeItems) throws IllegalAccessException, InvocationTargetException {
		List<LicensedModulesDO> returnedItems = new LinkedList<LicensedModulesDO>();
		
		for (LicensedModulesDO licenseProcessVolumeDO : processVolumeItems) {
			LicensedModulesDO foundItem = findLicensedModuleInLists(licencedModuleItems,licenseProcessVolumeDO);
			if (foundItem != null) {
				//take data from the new one, but add data from the first the module name
				LicensedModulesDO resultLicModDO = new LicensedModulesDO();
				BeanUtils.copyProperties(resultLicModDO,licenseProcessVolumeDO);
				resultLicModDO.setModuleName(foundItem.getModuleName());
				resultLicModDO.setActive(foundItem.getActive());
				resultLicModDO.setClauseText(foundItem.getClauseText());
				resultLicModDO.setDateGeneration(foundItem.getDateGeneration());
				resultLicModDO.setDateValidTo(foundItem.getDateValidTo());
				resultLicModDO.setLicencedVolume(foundItem.getLicencedVolume());
				returnedItems.add(resultLicModDO);
			} else {
				//fix a case for rights with category ABSOLUTE and DAILY
				if ("ABSOLUTE".equals(licenseProcessVolumeDO.getCategory()) || "DAILY".equals(licenseProcessVolumeDO.getCategory())) {
					LicencedModule module = DefaultLicence.MODULES_MAP.get(licenseProcessVolumeDO.getModuleTechnicalName());
					if (module!= null) {
						if ((module.getModuleName() != null) && (!(module.getModuleName().isEmpty()))) {
							licenseProcessVolumeDO.setModuleName(module.getModuleName());
						}
					}
				}
				returnedItems.add(licenseProcessVolumeDO);
			}
		}

		return returnedItems;
	}

	/**
	 * Linear search returning the first entry whose getModuleNameForCompare equals the searched
	 * one, or null. Called once per row, so cost grows with rows times licence entries.
	 */
	private LicensedModulesDO findLicensedModuleInLists(final List<LicensedModulesDO> licencedModuleItems,
			final LicensedModulesDO searchedItem) {
		LicensedModulesDO returnItem = null;
		for (LicensedModulesDO licensedModuleItemDO: licencedModuleItems) {
			if (licensedModuleItemDO.getModuleNameForCompare().compareTo(searchedItem.getModuleNameForCompare()) == 0) {
				returnItem = licensedModuleItemDO;
				break;
			}
		}
		return returnItem;
	}
	
	/**
	 * Appends to returnedItems, which it mutates and returns, the entries for window[0] and the
	 * process volumes that fall before window[1]. Volumes not yet placed are collected first, then
	 * turned into licence summaries or standalone inactive entries. lastAddedItem is updated in
	 * place so that the next call resumes after the last appended item.
	 */
	private List<LicensedModulesDO> matchAndCombineModuleListsAndProcessVolume(
			  List<LicensedModulesDO> returnedItems, List<LicensedModulesDO> tmpLicencedModuleItems, 
			  List<ProcessVolume> processVolumeItems, LicensedModulesDO lastAddedItem) throws IllegalAccessException, InvocationTargetException {
		List<LicensedModulesDO> tmpLicenceStatisticsItems = new LinkedList<LicensedModulesDO>();
		boolean bFoundLast = false;
		if (tmpLicencedModuleItems.size() != 0) {
			// Volumes are skipped until one compares equal to the cursor. An empty cursor, with no
			// name and no technical name, is first set from the first volume, so a fresh scan
			// starts at the beginning. If no volume matches the cursor, nothing is collected.
			for (ProcessVolume processVolumeDO : processVolumeItems) {
				if (bFoundLast == false) {
					if ((((lastAddedItem.getModuleName() == null)) || (lastAddedItem.getModuleName().isEmpty()))
							&& ((lastAddedItem.getModuleTechnicalName() == null) || (lastAddedItem.getModuleTechnicalName().isEmpty()))) {
						BeanUtils.copyProperties(lastAddedItem, copyProcessVolumeToLicensedModulesDO(processVolumeDO));
					}
					if (copyProcessVolumeToLicensedModulesDO(processVolumeDO).compareTo(lastAddedItem) == 0) {
						bFoundLast = true;
					} else {
						continue;
					}
				}
				if (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(processVolumeDO.getModuleTechnicalName()) == 0) {
					tmpLicenceStatisticsItems.add(copyProcessVolumeToLicensedModulesDO(processVolumeDO));
				} else if (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(processVolumeDO.getModuleTechnicalName()) < 0) {
					tmpLicenceStatisticsItems.add(copyProcessVolumeToLicensedModulesDO(processVolumeDO));
					if (tmpLicencedModuleItems.size() == 2) {
						if (tmpLicencedModuleItems.get(1).getModuleNameForCompare().compareTo(processVolumeDO.getModuleTechnicalName()) <= 0) {
							break;
						}
					}
				} else if (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(processVolumeDO.getModuleTechnicalName()) > 0) {
					if (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(processVolumeDO.getModuleTechnicalName()) > 0) {
						// Earlier volumes are collected only when an equal entry has not already
						// been appended, so a volume is not listed twice by consecutive windows.
						if (!returnedItems.contains(copyProcessVolumeToLicensedModulesDO(processVolumeDO))) {
							tmpLicenceStatisticsItems.add(copyProcessVolumeToLicensedModulesDO(processVolumeDO));
						}
					}
				}
			}
			// Example: window [A, C] with collected volumes A, B, C. A becomes a merged licence
			// summary, B is appended as an unlicensed entry, and C is skipped here because it is
			// not before window[1], leaving it to the next window that starts at C.
			for (LicensedModulesDO tmpLicenceStatDO : tmpLicenceStatisticsItems) {
				//fix a case for rights with category ABSOLUTE and DAILY:
				if ("ABSOLUTE".equals(tmpLicenceStatDO.getCategory()) || "DAILY".equals(tmpLicenceStatDO.getCategory())) {
					LicencedModule module = DefaultLicence.MODULES_MAP.get(tmpLicenceStatDO.getModuleTechnicalName());
					if (module!= null) {
						if ((module.getModuleName() != null) && (!(module.getModuleName().isEmpty()))) {
							tmpLicenceStatDO.setModuleName(module.getModuleName());
						}
					}
				}
				// Same category and name as window[0]: the licence entry is copied and its
				// volumes, processing date, status and ProcessVolume are taken from the collected
				// volume.
				if ((tmpLicencedModuleItems.get(0).getCategory().equals(tmpLicenceStatDO.getCategory()))
						&& (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(tmpLicenceStatDO.getModuleNameForCompare()) == 0))
				{
					LicensedModulesDO resLicSummaryDO = new LicensedModulesDO();
					BeanUtils.copyProperties(resLicSummaryDO, tmpLicencedModuleItems.get(0));

					resLicSummaryDO.setDailyVolume(tmpLicenceStatDO.getDailyVolume());
					resLicSummaryDO.setCumulativeLTDAbsVolume(tmpLicenceStatDO.getCumulativeLTDAbsVolume());
					resLicSummaryDO.setDateOfProcessing(tmpLicenceStatDO.getDateOfProcessing());
					resLicSummaryDO.setStatus(tmpLicenceStatDO.getStatus());
					resLicSummaryDO.setProcessVolume(tmpLicenceStatDO.getProcessVolume());
					returnedItems.add(resLicSummaryDO);
					BeanUtils.copyProperties(lastAddedItem, resLicSummaryDO);
				} else if (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(tmpLicenceStatDO.getModuleNameForCompare()) < 0) {
					if ( tmpLicencedModuleItems.size() == 2 ) {
						if (tmpLicencedModuleItems.get(1).getModuleNameForCompare().compareTo(tmpLicenceStatDO.getModuleNameForCompare()) > 0) {
							// The licence entry is appended at most once, ahead of the first
							// unlicensed volume that follows it.
							if (!returnedItems.contains(tmpLicencedModuleItems.get(0))) {
								returnedItems.add(tmpLicencedModuleItems.get(0));
							}
							returnedItems.add(tmpLicenceStatDO);
							BeanUtils.copyProperties(lastAddedItem, tmpLicenceStatDO);
						}
					}
					// With a single-entry window there is no upper bound, so every later volume is
					// appended.
					if ( tmpLicencedModuleItems.size() == 1 ) {
						if (!returnedItems.contains(tmpLicencedModuleItems.get(0))) {
							returnedItems.add(tmpLicencedModuleItems.get(0));
						}
						returnedItems.add(tmpLicenceStatDO);
						BeanUtils.copyProperties(lastAddedItem, tmpLicenceStatDO);
					}
				} else if (tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(tmpLicenceStatDO.getModuleNameForCompare()) > 0) {
					if ( tmpLicencedModuleItems.size() == 2 ) {
						if (tmpLicencedModuleItems.get(1).getModuleNameForCompare().compareTo(tmpLicenceStatDO.getModuleNameForCompare()) > 0) {	
							if (!returnedItems.contains(tmpLicenceStatDO)) {
								returnedItems.add(tmpLicenceStatDO);
								BeanUtils.copyProperties(lastAddedItem, tmpLicenceStatDO);
							}
						}
					}else if ( tmpLicencedModuleItems.size() == 1 ) {
						if (!returnedItems.contains(tmpLicenceStatDO)) {
							returnedItems.add(tmpLicenceStatDO);
							BeanUtils.copyProperties(lastAddedItem, tmpLicenceStatDO);
						}
					}
				}
			}
			// Keeps licence entries that have no volume of their own: when nothing was collected,
			// or the first collected volume sorts after window[0], the plain licence entry is
			// appended if it is not already present.
			if ((tmpLicenceStatisticsItems.size() == 0)  || 
					((tmpLicenceStatisticsItems.size()>0)  && ( tmpLicencedModuleItems.get(0).getModuleNameForCompare().compareTo(tmpLicenceStatisticsItems.get(0).getModuleNameForCompare()) < 0 ))) {
				if (!returnedItems.contains(tmpLicencedModuleItems.get(0))) {
					returnedItems.add(tmpLicencedModuleItems.get(0));
				}
			}
		} else {
			// Empty window: every process volume is turned into an inactive entry.
			returnedItems.addAll(copyProcessedVolumeItems(processVolumeItems));
		}
		return returnedItems;
	}
	
	/**
	 * One entry per row, in row order.
	 */
	private List<LicensedModulesDO> processProcessVolumeRows(final List<Row> licenceStatRows) throws Exception {
	          logger.debug("processProcessVolumeRows <entry>");
	          List<LicensedModulesDO> licenceSummaryList = new LinkedList<LicensedModulesDO>();
	          LicensedModulesDO licensedModulesDO = null;
	          for (Row licenceStatRow: licenceStatRows){
	        	  
	        	  licensedModulesDO = processProcessVolumeRow(licenceStatRow);
	        	  licenceSummaryList.add(licensedModulesDO);
	          }
	          
	          logger.debug("processProcessVolumeRows <exit>");
	          return licenceSummaryList;
	}
	
	/**
	 * A null row yields an empty entry. Module name and technical name are both set from the
	 * technical-name column, and the numeric category id is mapped through getCategoryName.
	 */
	private LicensedModulesDO processProcessVolumeRow(final Row licenceStatRow) {
		logger.debug("processProcessVolumeRow <entry>");
		LicensedModulesDO licensedModulesDO = new LicensedModulesDO();
		if (licenceStatRow != null){
			licensedModulesDO.setModuleName((String)licenceStatRow.get("PV_OBJECT_TECHNICAL_NAME"));
			licensedModulesDO.setModuleTechnicalName(licensedModulesDO.getModuleName());
			licensedModulesDO.setStatus((String)licenceStatRow.get("PV_STATUS"));
			licensedModulesDO.setDateOfProcessing((Date)licenceStatRow.get("PV_DATE"));
			licensedModulesDO.setDailyVolume((BigDecimal)licenceStatRow.get("PV_DAILY_VOLUME"));
			licensedModulesDO.setCumulativeLTDAbsVolume((BigDecimal)licenceStatRow.get("PV_ABS_LTD_VOLUME"));
			licensedModulesDO.setCategory(getCategoryName(new Integer(((BigDecimal)licenceStatRow.get("PV_CATEGORY_ID")).intValue())));
			String sEncodedStatData = (String)licenceStatRow.get("PV_CHECKSUM");
			// The checksum column holds an encoded ProcessVolume XML. Any decode or parse failure
			// sets the ProcessVolume to null without logging, so the entry still carries the plain
			// column values.
			if ((sEncodedStatData != null) && (!sEncodedStatData.isEmpty())) {
				XStream xstream = new XStream(new XppDriver());
				allowLicencingTypes(xstream);
			    xstream.autodetectAnnotations(true);
				xstream.alias("ProcessVolume", ProcessVolume.class);
		        // Dates in the stored volume XML must use this pattern, as in
		        // getProcessVolumeResults.
		        xstream.registerConverter(new DateConverter("yyyy-MM-dd HH:mm:ss"));
		        try {
		        	licensedModulesDO.setProcessVolume((ProcessVolume) xstream.fromXML((EncryptedDataSourceFactory.decodeOther(sEncodedStatData))));
		        } catch (Exception e) {
		        	licensedModulesDO.setProcessVolume(null);
		        }
			}
		}
		logger.debug("processProcessVolumeRow <exit>");
		return licensedModulesDO;	                
    }
	
	/**
	 * Builds id and description pairs from the distinct module names on record. Oracle reads
	 * LS_MODULE_NAME from FR_STATISTICS under the alias PV_OBJECT_TECHNICAL_NAME, so both dialects
	 * are read through the same column name below.
	 */
	public List<GeneralCodesDO> getModuleNames() {
		logger.debug("getModuleNames <entry>");
		List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();

		String statementSQL = "";
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
			statementSQL = "SELECT DISTINCT   LS_MODULE_NAME PV_OBJECT_TECHNICAL_NAME FROM FR_STATISTICS \tORDER BY LS_MODULE_NAME ";
		} else if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			statementSQL = "SELECT DISTINCT   PV_OBJECT_TECHNICAL_NAME FROM FR_PROCESS_VOLUME \tORDER BY PV_OBJECT_TECHNICAL_NAME ";
			statementSQL = prepareSQL(statementSQL);
		}

		logger.debug("getModuleNames about to execute statement: [" + statementSQL + "]");
		final List<Row> rows = findObjects(statementSQL);
		logger.debug("getModuleNames statement executed OK");
		for (Row licenceStatRow: rows){
			GeneralCodesDO gcdo = new GeneralCodesDO();
			gcdo.setGeneralCodeId((String)licenceStatRow.get("PV_OBJECT_TECHNICAL_NAME"));
			// The description is the display name from DefaultLicence.MODULES_MAP when it is
			// non-empty, otherwise the technical name itself.
			LicencedModule module = (LicencedModule) DefaultLicence.MODULES_MAP.get(gcdo.getGeneralCodeId());
			if ((module!= null) && (module.getModuleName()!= null) && (!(module.getModuleName().isEmpty()))) {
				gcdo.setDescription(module.getModuleName());
			} else {
				gcdo.setDescription((String)licenceStatRow.get("PV_OBJECT_TECHNICAL_NAME"));
			}
			result.add(gcdo);
		}
		logger.debug("getModuleNames <exit>");
		// The SQL already orders by name, but the result is re-sorted by GeneralCodesDO's natural
		// order.
		Collections.sort(result);
		return(result);	
	}
	
	/**
	 * Merges licence entries with getModuleNames. A licence entry is kept when it is not of
	 * category MODULE, or is a MODULE listed for testing. Its id is the technical name when
	 * non-empty, else the module name, and entries equal to one already kept are dropped. A
	 * licence without modules returns the database list unchanged.
	 */
	public List<GeneralCodesDO> getLicensedModulesModuleNameBeans(LicenceByModules oLicence) {
		List<GeneralCodesDO> result = new ArrayList<GeneralCodesDO>();
		List<GeneralCodesDO> modulesFromProcessVolumeTable = getModuleNames();
		List<GeneralCodesDO> licencedModules = new ArrayList<GeneralCodesDO>();
		if (oLicence.getModules() == null) {
			return modulesFromProcessVolumeTable;
		}
		for (Iterator modulesIter = oLicence.getModules().iterator(); modulesIter.hasNext();) {
			LicencedModule licencedModule = (LicencedModule)modulesIter.next();
			if (!("MODULE".equals(licencedModule.getCategory())) || (isModuleForTesting(licencedModule.getModuleName()))) {
				GeneralCodesDO gcdo = new GeneralCodesDO();
				if ((licencedModule.getModuleTechnicalName()!=null) && !(licencedModule.getModuleTechnicalName().isEmpty())) {
					gcdo.setGeneralCodeId(licencedModule.getModuleTechnicalName());
				} else {
					gcdo.setGeneralCodeId(licencedModule.getModuleName());
				}
				gcdo.setDescription(licencedModule.getModuleName());
				if (!licencedModules.contains(gcdo)) {
					licencedModules.add(gcdo);
				}
			}
		}
		// Cursor walk over the database names: for each licence entry, names sorting before its id
		// are added from the cursor onward, the walk stops at an equal id, and the licence entry
		// follows. The final sort fixes the output order, so the walk decides only which database
		// names are added.
		GeneralCodesDO lastAddedItem = null;
		for (GeneralCodesDO licencedModule : licencedModules) {
			if (!result.contains(licencedModule)) {
				boolean bFoundLast = false;
				for (GeneralCodesDO statisticModule : modulesFromProcessVolumeTable) {
					if (!bFoundLast) {
						if (lastAddedItem == null) {
							lastAddedItem = statisticModule;
						}
						if (statisticModule.equals(lastAddedItem)) {
							bFoundLast = true;
						} else {
							continue;
						}
					}
					if (licencedModule.getGeneralCodeId().compareTo(statisticModule.getGeneralCodeId()) > 0) {
						if (!result.contains(statisticModule)){
							result.add(statisticModule);
							lastAddedItem = statisticModule;
						}
					} else if (licencedModule.getGeneralCodeId().compareTo(statisticModule.getGeneralCodeId()) == 0) {
						break;
					}
				}
				result.add(licencedModule);
			} 	
		}
		// Adds the database names from the cursor onward that are not yet present. With no licence
		// entries the cursor starts at the first name, so all of them are added.
		boolean bFoundLast = false;
		for (GeneralCodesDO statisticModule : modulesFromProcessVolumeTable) {	 
			if (!bFoundLast) {
				if (lastAddedItem == null) {
					lastAddedItem = statisticModule;
				}
				if (statisticModule.equals(lastAddedItem)) {
					bFoundLast = true;
				} else {
					continue;
				}
			}
			if (!result.contains(statisticModule)) {
				result.add(statisticModule);
				lastAddedItem = statisticModule;
			}
		}
		Collections.sort(result);
		return result;
	}

	/**
	 * Applies XStream's default security and allows only types from ProcessVolume's package and
	 * its subpackages (the ".**" wildcard). Each XStream instance in this class goes through this
	 * before fromXML.
	 */
	private static void allowLicencingTypes(XStream xstream) {
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypesByWildcard(new String[] { ProcessVolume.class.getPackage().getName() + ".**" });
	}

	/**
	 * Case-insensitive match against DefaultLicence.MODULES_FOR_TESTING. A null name never
	 * matches.
	 */
	private boolean isModuleForTesting(String moduleName) {
		boolean bRet = false;
		for (int i=0; i < DefaultLicence.MODULES_FOR_TESTING.length; i++) {
			if (DefaultLicence.MODULES_FOR_TESTING[i].equalsIgnoreCase(moduleName)) {
				bRet = true;
				break;
			}
		}
		return bRet;
	}
	
	/**
	 * Reads the licence column of the licence row, but only on Teradata or Oracle, and decodes it.
	 * A null column value fails inside getLicenceFromEncodedXml's try block, so an empty licence
	 * is returned.
	 */
	public LicenceByModules getLicence() {
		logger.debug("getLicence <entry>");
		String sRetLicence = "";
		
		String statementSQL = "SELECT LI_LICENCE FROM FR_LICENCE WHERE LI_MODULE = 'Licence by Modules'";
		logger.debug("getLicence about to execute statement: [" + statementSQL + "]");
		final List<Row> rows = findObjects(statementSQL);
		logger.debug("getLicence statement executed OK");
		Row instrIdRow = null;
		// Only the first row is read. Without a row the empty string yields an empty licence.
		if (rows.size()>0) {
			instrIdRow = rows.get(0);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA || DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sRetLicence = (String)instrIdRow.get("LI_LICENCE");
			}
		}
		LicenceByModules retLicence = getLicenceFromEncodedXml(sRetLicence);
		logger.debug("getLicence <exit>");
		return retLicence;
	}
	
	/**
	 * Static so a licence string can be decoded without a DAO. The text is decompressed and
	 * decoded, parsed with the root alias "Licence", and then setCoveredAllModules is applied. Any
	 * failure is printed and a new empty LicenceByModules is returned instead of an exception.
	 */
	public static LicenceByModules getLicenceFromEncodedXml(String sInLicence) {
		logger.debug("getLicenceFromEncodedXml <entry>");
		LicenceByModules retLicence = new LicenceByModules();
		XStream xstream = new XStream(new XppDriver());
		allowLicencingTypes(xstream);
	    xstream.autodetectAnnotations(true);
		xstream.alias("Licence", LicenceByModules.class);
        xstream.registerConverter(new DateConverter());
        try {
			if(!(sInLicence.isEmpty())){
				retLicence = (LicenceByModules) xstream.fromXML((EncryptedDataSourceFactory.decodeCompressed(sInLicence)));
				retLicence.setCoveredAllModules();
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
        logger.debug("getLicenceFromEncodedXml <exit>");
        return retLicence;
	}
	/**
	 * Reads the checksum column of the same licence row, on Teradata or Oracle only. A null or
	 * empty value leaves a new empty ProcessVolumeResults, and decode failures are printed and
	 * likewise leave it empty.
	 */
	public ProcessVolumeResults getProcessVolumeResults() {
		String sRetProcessVolumeResults = "";
		logger.debug("getProcessVolumeResults <entry>");
		ProcessVolumeResults retProcessVolumeResults = new ProcessVolumeResults();
		
		String statementSQL = "SELECT LI_CHECKSUM FROM FR_LICENCE WHERE LI_MODULE = 'Licence by Modules'";
		logger.debug("getProcessVolumeResults about to execute statement: [" + statementSQL + "]");
		final List<Row> rows = findObjects(statementSQL);
		logger.debug("getProcessVolumeResults statement executed OK");
		Row instrIdRow = null;
		if (rows.size()>0) {
			instrIdRow = rows.get(0);
			if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA || DatabaseDialectUtil.getDialect() == DatabaseDialect.ORACLE) {
				sRetProcessVolumeResults = (String)instrIdRow.get("LI_CHECKSUM");
			}
		}
		
		XStream xstream = new XStream(new XppDriver());
		allowLicencingTypes(xstream);
	    xstream.autodetectAnnotations(true);
		xstream.alias("ProcessVolumeResults", ProcessVolumeResults.class);
        xstream.registerConverter(new DateConverter("yyyy-MM-dd HH:mm:ss"));
        try {
			if((sRetProcessVolumeResults!=null) && (sRetProcessVolumeResults.length()>0)){
				retProcessVolumeResults = (ProcessVolumeResults) xstream.fromXML((EncryptedDataSourceFactory.decodeCompressed(sRetProcessVolumeResults)));
			}
        } catch (Exception e) {
			e.printStackTrace();
		}
        logger.debug("getProcessVolumeResults <exit>");
        // Sorts the process volumes in place. The window merge in getLicensedModules walks them in
        // this order.
        Collections.sort(retProcessVolumeResults.getProcessVolumes());
        return retProcessVolumeResults;
	}

	/**
	 * On Teradata only, calls the testLicencedModule procedure with "MAH" and two output
	 * parameters typed VARCHAR and INTEGER. A SQLException is logged and rethrown as SDRException,
	 * and other dialects do nothing.
	 */
	private void testModuleMAH() throws SDRException{
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String statementSQL = "testLicencedModule";
			//prepare the list of stored procedure parameters
			List<Object> procParams = new LinkedList<Object>();
			List<Integer> outParamTypes = new LinkedList<Integer>();
			procParams.add("MAH");
			outParamTypes.add(new Integer(Types.VARCHAR));
			outParamTypes.add(new Integer(Types.INTEGER));
			logger.debug("testModuleMAH about to execute procedure: [" + statementSQL + " ]");
			try {
				List<Object> outParams = callProcGetRets(statementSQL, procParams, outParamTypes);
				String ret;
				if ((outParams.size() > 0) && (outParams.get(0) instanceof String)) {
					if ((outParams.get(0) != null)) {
						ret = (String)outParams.get(0);
					}
				}
			} catch (SQLException e) {
				logger.error("testModuleMAH: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);	
			}
		}
	}
	
	/**
	 * On Teradata only, calls writeProcessVolume with SLR_ENTITIES and volume 1, the entry
	 * getLicensedModules looks up with condition 1. On other dialects nothing is written, so the
	 * reload there returns the same results.
	 */
	private void initiateAbsoluteVolumeForEntities() throws SDRException{
		if (DatabaseDialectUtil.getDialect() == DatabaseDialect.TERADATA) {
			String statementSQL = "writeProcessVolume";
			//prepare the list of stored procedure parameters
			List<Object> procParams = new LinkedList<Object>();
			List<Integer> outParamTypes = new LinkedList<Integer>();
			procParams.add("SLR_ENTITIES");
			procParams.add(new BigDecimal(1));
			outParamTypes.add(new Integer(Types.VARCHAR));
			outParamTypes.add(new Integer(Types.INTEGER));
			logger.debug("initiateAbsoluteVolumeForEntities about to execute procedure: [" + statementSQL + " ]");
			try {
				List<Object> outParams = callProcGetRets(statementSQL, procParams, outParamTypes);
				String ret;
				if ((outParams.size() > 0) && (outParams.get(0) instanceof String)) {
					if ((outParams.get(0) != null)) {
						ret = (String)outParams.get(0);
					}
				}
			} catch (SQLException e) {
				logger.error("initiateAbsoluteVolumeForEntities: ", e);
				e.printStackTrace();
				throw new SDRException("Unable to execute SQL statement", e);	
			}
		}
	}	
    
	/**
	 * Returns the first matching volume or null. ABSOLUTE and DAILY volumes must match the name,
	 * case-insensitively, and the rights condition id; volumes of other categories match on name
	 * alone, so for them conditionID is ignored.
	 */
	private ProcessVolume getTrustedProcessedVolume(ProcessVolumeResults processVolumeResults, String moduleTechnicalName, Integer conditionID ) {
		ProcessVolume foundProcessVolume = null;
		if (processVolumeResults.getProcessVolumes() != null) {
			for (ProcessVolume processVolume : processVolumeResults.getProcessVolumes()) {
		    	if ((LicencedModule.CATEGORY_ABSOLUTE_ID.compareTo(processVolume.getCategoryID()) == 0) || 
		    		(LicencedModule.CATEGORY_DAILY_ID.compareTo(processVolume.getCategoryID()) == 0)) {
		    	   	if (moduleTechnicalName.equalsIgnoreCase(processVolume.getModuleTechnicalName()) &&
		    	   			(processVolume.getRightsConditionID().compareTo(conditionID) == 0)){
		        		foundProcessVolume = processVolume;
		        		break;
		    	   	}
		    	} else if (moduleTechnicalName.equalsIgnoreCase(processVolume.getModuleTechnicalName())) {
		    		foundProcessVolume = processVolume;
		    		break;
		    	}
		    }
		}
		return foundProcessVolume;
	}

	/**
	 * A null list yields an empty one.
	 */
	private List<LicensedModulesDO> copyProcessedVolumeItems(List<ProcessVolume> processVolumeItems) {
		List<LicensedModulesDO> returnedItems = new LinkedList<LicensedModulesDO>();
		if (processVolumeItems != null) {
			for (ProcessVolume processVolume : processVolumeItems) {
				returnedItems.add(copyProcessVolumeToLicensedModulesDO(processVolume));
			}
		}
		return returnedItems;
	}

	/**
	 * Volumes go through longValue, so any fractional part is dropped. Both names are set to the
	 * technical name, and the active flag "I" places these entries in the inactive buckets of
	 * getLicensedModules.
	 */
	private LicensedModulesDO copyProcessVolumeToLicensedModulesDO(ProcessVolume processVolume) {
		LicensedModulesDO licensedModulesDO = new LicensedModulesDO();
		licensedModulesDO.setDailyVolume(new BigDecimal(processVolume.getDailyVolume().longValue()));
		licensedModulesDO.setCumulativeLTDAbsVolume(new BigDecimal(processVolume.getAbsLTDVolume().longValue()));
		licensedModulesDO.setDateOfProcessing(processVolume.getDateOfProcessing());
		licensedModulesDO.setModuleTechnicalName(processVolume.getModuleTechnicalName());
		licensedModulesDO.setModuleName(processVolume.getModuleTechnicalName());
		licensedModulesDO.setCategory(getCategoryName(processVolume.getCategoryID()));
		licensedModulesDO.setStatus(processVolume.getStatus());
		licensedModulesDO.setProcessVolume(processVolume);
		licensedModulesDO.setActive("I");
		return licensedModulesDO;
	}
	
	/**
	 * Maps the three known category ids to names. Any other id yields an empty string, which the
	 * category buckets in getLicensedModules do not accept.
	 */
	private String getCategoryName(Integer categoryID) {
		String categoryName = "";
		if (LicencedModule.CATEGORY_ABSOLUTE_ID.compareTo(categoryID) == 0) {
			categoryName = "ABSOLUTE";
		} else if (LicencedModule.CATEGORY_DAILY_ID.compareTo(categoryID) == 0) {
			categoryName = "DAILY";
		} else if (LicencedModule.CATEGORY_MODULE_ID.compareTo(categoryID) == 0) {
			categoryName = "MODULE";
		} 
		return new String(categoryName);
	}
}

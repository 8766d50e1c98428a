package uk.co.cybenex.fulcrum.core.licencing;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import uk.co.cybenex.fulcrum.core.ConvertUtilsSettings;
import uk.co.cybenex.fulcrum.core.usermanagement.model.TaskDO;
import uk.co.cybenex.fulcrum.licencing.LicenceByModules;
import uk.co.cybenex.fulcrum.licencing.LicencedModule;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model.LicensedModulesDAO;

/**
 * Represents a Licence.
 */
public class Licence extends HashMap<String, Boolean>
{

    public static final String ACCOUNTING_ENGINE = "Accounting_Engine";
    public static final String LICENCE_BY_MODULES = "Licence by Modules";
    public static final String APTITUDE_SERVER = "Aptitude_Server";

    // required since HashMap is Serializable so the compiler grumbles if not defined
    private static final long serialVersionUID = 1L;    
    private LicenceByModules licenceByModules;
    /**
     * Maps a licence key to the task ids it gates; filterTaskList removes those tasks unless the
     * key maps to TRUE.
     */
    private static Map<String, String[]> restrictions = new HashMap<String, String[]>();
    private static Long aptitudeLicenseExpiryIn = null;
    
    // static init block
    static {
    	// ensure we setup the converters
        ConvertUtilsSettings.set();
        ConvertUtilsSettings.setLocale();
        // tasks that require the accounting engine licence
        restrictions.put(ACCOUNTING_ENGINE, new String[] {
                "task.static.data.entities.view",
                "task.static.data.entities.add",
                "task.static.data.entities.delete",
                "task.static.data.entities.update",
                "task.static.data.drivers.view",
                "task.static.data.drivers.add",
                "task.static.data.drivers.delete",
                "task.static.data.drivers.update",
                "task.static.data.lookups.view",
                "task.static.data.lookups.add",
                "task.static.data.lookups.delete",
                "task.static.data.lookups.update"
        });
    }
    
    /**
     * Add an additional entry to the licence. Only the "Licence by Modules" entry
     * is handled; it enables the accounting engine when that module is active.
     * 
     * @param module the licence module name
     * @param licensingEntry the encoded licensing entry
     */
    public void put(String module, String licensingEntry)
    {
    	// This overloads rather than overrides HashMap.put, since the value is a String; entries
    	// for any other module are ignored.
    	if (LICENCE_BY_MODULES.equalsIgnoreCase(module))
    	{
    		licenceByModules = LicensedModulesDAO.getLicenceFromEncodedXml(licensingEntry);
    		LicencedModule foundModule = null;
    		if (licenceByModules.getModules() != null)
    		{
        		for (LicencedModule licModule : licenceByModules.getModules())
        		{
        			// Matches the module named with a space, ignoring case; only the first match
        			// is used.
        			if (licModule.getModuleName().equalsIgnoreCase("Accounting Engine"))
        			{
        				foundModule = licModule;
        				break;
        			}
        		}
        		// Only an active flag of "A" in either case grants the licence; otherwise no entry
        		// is added and restricted tasks stay removed.
        		if ((foundModule != null) && ("A".equalsIgnoreCase(foundModule.getActive())))
        		{
        			// enabled!
        			put(ACCOUNTING_ENGINE, true);
        		}
    		}
    	}
    }    
    
    /**
     * Removes tasks from the task list that the licence does not allow
     * 
     * @param tasks - the unfiltered tasks list.
     * @return the filtered tasks list.
     */
    public List filterTaskList(List tasks)
    {
        Set tasksToBeRemoved = new HashSet();
        for (Object task : tasks)
        {
            TaskDO taskDO = (TaskDO) task;
            for (String module : restrictions.keySet())
            {
                // A missing key counts the same as false.
                if (!Boolean.TRUE.equals(this.get(module)))
                {
                    // Licence does not allow this module
                    for (String taskId : restrictions.get(module))
                    {
                        if (taskId.equals(taskDO.getTaskId()))
                        {
                            // Task is contained in the module but the licence does not include it
                            tasksToBeRemoved.add(taskDO);
                        }
                    }
                }
            }
        }
        // Alters the caller's list in place and returns that same list; elements must be TaskDO or
        // the cast above fails.
        tasks.removeAll(tasksToBeRemoved);
        return tasks;
    }

    /**
     * @return the aptitudeLicenseExpiryIn
     */
    public static Long getAptitudeLicenseExpiryIn()
    {
        return aptitudeLicenseExpiryIn;
    }
}

/*
 * Copies a LicensedModulesDO into a subclass whose natural order and ready-made comparators sort
 * by display name, or by processing date, category and name. The Order constants are plain
 * Comparators; ascending returns the constant itself and descending wraps it with
 * Collections.reverseOrder.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.licencedmodules.model;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.Comparator;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.licencing.LicencedModule;

public class LicensedModulesSortedDO extends LicensedModulesDO {
	
	public LicensedModulesSortedDO(LicensedModulesDO toBeCopied){
		try {
			// Copies bean properties from the source; if reflection fails the stack trace is
			// printed and the object keeps whatever was copied so far.
			BeanUtils.copyProperties(this, toBeCopied);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	@Override
	public int compareTo(LicensedModulesDO other) {
		return this.getModuleName().compareTo(other.getModuleName());
	}

	public enum Order implements java.util.Comparator<LicensedModulesSortedDO>{
		ByDateCategoryName {
			@Override
			public int compare(LicensedModulesSortedDO lhs,
					LicensedModulesSortedDO rhs) {
				// Newest processing date first; a null date on either side throws
				// NullPointerException.
				int i = -1 * lhs.getDateOfProcessing().compareTo( rhs.getDateOfProcessing() );
				if (i!=0){
					return i;
				}
				
				// Categories map case-insensitively to the LicencedModule ids; any other or null
				// category stays 0, and higher ids sort first.
				Integer categoryCurrent = new Integer(0); 
				Integer categoryOther = new Integer(0);
				if ( "ABSOLUTE".equalsIgnoreCase( lhs.getCategory() ) ){
					categoryCurrent = LicencedModule.CATEGORY_ABSOLUTE_ID;
				} else if ( "DAILY".equalsIgnoreCase( lhs.getCategory()) ){
					categoryCurrent = LicencedModule.CATEGORY_DAILY_ID;
				} else if ( "MODULE".equalsIgnoreCase( lhs.getCategory()) ){
					categoryCurrent = LicencedModule.CATEGORY_MODULE_ID;
				}
				
				if ( "ABSOLUTE".equalsIgnoreCase( rhs.getCategory() ) ){
					categoryOther = LicencedModule.CATEGORY_ABSOLUTE_ID;
				} else if ( "DAILY".equalsIgnoreCase( rhs.getCategory()) ){
					categoryOther = LicencedModule.CATEGORY_DAILY_ID;
				} else if ( "MODULE".equalsIgnoreCase( rhs.getCategory()) ){
					categoryOther = LicencedModule.CATEGORY_MODULE_ID;
				}
				i = -1 * categoryCurrent.compareTo(categoryOther);
				if(i != 0){
					return i;
				}
				
				// Ties fall back to moduleName ascending, which must be non-null on both sides.
				return lhs.getModuleName().compareTo( rhs.getModuleName() );
			}
		},
		ByName {
			@Override
			public int compare(LicensedModulesSortedDO lhs,
					LicensedModulesSortedDO rhs) {
				return lhs.getModuleName().compareTo( rhs.getModuleName() );
			}
		};

		public abstract int compare(LicensedModulesSortedDO lhs, LicensedModulesSortedDO rhs);

		public Comparator<LicensedModulesSortedDO> ascending() {
			return this;
		}

		public Comparator<LicensedModulesSortedDO> descending() {
			return Collections.reverseOrder(this);
		}

	}

}

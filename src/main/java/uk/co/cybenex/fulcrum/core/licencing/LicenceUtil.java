/*
 * Each call loads a fresh Licence through LicenceDAO; the FDRUser argument is never read.
 */
package uk.co.cybenex.fulcrum.core.licencing;

import uk.co.cybenex.fulcrum.core.security.model.FDRUser;

public class LicenceUtil
{
    
    public static Licence getLicence(FDRUser user)
    {
        return prepareLicense(user);
    }
    
    public static Licence prepareLicense(FDRUser user)
    {
        Licence license = new LicenceDAO().getLicensing();
        return license;
    }
}

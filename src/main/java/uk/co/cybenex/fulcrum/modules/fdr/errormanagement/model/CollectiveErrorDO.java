package uk.co.cybenex.fulcrum.modules.fdr.errormanagement.model;

/**<p>Defines the mechanism related to the error collections<p>
  * @usecase
  * 
  * <UL>
  * <LI>Defines the mechanism related to the error collections
  * </UL>
  *  
  * @levelstructure
  * <UL>
  * <LI>No methods defined
  * </UL>
  * 
  * @returns na
  
  */
public class CollectiveErrorDO extends FDRErrorDO
{
}

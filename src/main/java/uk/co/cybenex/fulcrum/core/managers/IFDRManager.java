/*
 * The close method that FDRBaseManager.close calls on each manager.
 */
package uk.co.cybenex.fulcrum.core.managers;

public interface IFDRManager {

    public void close();

}

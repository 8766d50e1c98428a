/*
 * Declares a subclass of DeliverItemDO that adds no fields or methods, so it inherits everything
 * unchanged.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

public class DeliverItemAuditDO extends DeliverItemDO {
}

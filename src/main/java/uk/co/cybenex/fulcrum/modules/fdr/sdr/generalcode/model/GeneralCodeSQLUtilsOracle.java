package uk.co.cybenex.fulcrum.modules.fdr.sdr.generalcode.model;

/**
 * General Code SQL Utilities Oracle
 */
public class GeneralCodeSQLUtilsOracle {

}

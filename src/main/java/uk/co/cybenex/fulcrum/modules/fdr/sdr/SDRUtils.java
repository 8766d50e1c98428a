/*
 * Turns the data objects returned by the SDR manager classes into view beans, and view beans into
 * label/value beans for selection lists. getViewBeansList works on any list: it derives each view
 * bean's class name from the data object's class name, builds the bean by reflection, and copies
 * matching properties into it with BeanUtils.copyProperties. The typed get*Beans methods first
 * fetch a list from a given manager, then copy each data object into a new bean of a fixed class.
 * The to*LabelValueBeans methods cast each element and collect the result of its toLabelValueBean
 * call. Each method is static and shares only the logger; the list builders return a new
 * LinkedList in input order, while three converters return their argument as is.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr;

import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.beanutils.BeanUtils;

import uk.co.cybenex.fulcrum.core.FdrLogger;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.model.BranchManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.branch.view.BranchBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.city.view.CityBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.model.CountryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.country.view.CountryBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.currency.view.CurrencyBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.model.PartyLegalManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partylegal.view.PartyLegalBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.model.PartyTypeManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.partytype.view.PartyTypeBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.model.SourceSystemManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.sourcesystem.view.SourceSystemBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryDO;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.model.TaxCategoryManager;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.taxcategory.view.TaxCategoryBean;

/**
 * Holds no instance state, since every member is static, so callers use it without creating an
 * instance.
 */
public class SDRUtils {
    /**
     * Shared by every method for the entry and exit debug lines and for the errors logged when a
     * view bean cannot be created; the cast relies on FdrLogger.getLogger returning an FdrLogger.
     */
    private static FdrLogger logger = (FdrLogger) FdrLogger.getLogger(SDRUtils.class);

    /**
     * Elements may belong to different data classes, because each one is mapped to its own bean
     * class. An empty list gives an empty result and a null list throws NullPointerException.
     * Mapping failures come back as SDRException, and property copy failures surface as
     * IllegalAccessException or InvocationTargetException.
     */
    public static final List getViewBeansList(List dataObjects) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getViewBeansList <entry>");
        List viewBeans = new LinkedList();
        Object data, viewBean;
        // iterate through data objects.
        Iterator iterator = dataObjects.iterator();
        while (iterator.hasNext()) {
            data = iterator.next();
            // The bean has to exist before the copy, because copyProperties fills an existing
            // target and does not create one.
            viewBean = getViewBean(data);
            // The destination comes first and the source second. Readable source properties are
            // copied into writable target properties of the same name, converting types where
            // needed, and properties the bean lacks are ignored.
            BeanUtils.copyProperties(viewBean, data);
            viewBeans.add(viewBean);
        }
        logger.debug("getViewBeansList <exit>");
        return viewBeans;
    }

    // Maps "...model.XxxDO" to "...view.XxxBean" and instantiates it
    private static final Object getViewBean(Object data) throws SDRException {
        logger.debug("getViewBean <entry>");
        String className = data.getClass().getName();
        // Drops the last two characters, so the class name must end in a two-letter suffix such as
        // DO. A class name shorter than two characters throws StringIndexOutOfBoundsException
        // here, outside the try block, so it is not wrapped in SDRException.
        String name = className.substring(0, className.length() - 2);
        name = name + "Bean";
        // The pattern is a regular expression in which each dot matches any character. Traced:
        // uk.co.cybenex.fulcrum.modules.fdr.sdr.city.model.CityDO becomes ...city.model.City, then
        // ...city.model.CityBean, then ...city.view.CityBean.
        Pattern pattern = Pattern.compile(".model.");
        Matcher matcher = pattern.matcher(name);
        name = matcher.replaceAll(".view.");
        // String.replaceAll also takes a regular expression, so this runs the same substitution a
        // second time on the name that has already been rewritten.
        name = name.replaceAll(".model.", ".view.");

        Object bean = null;
        try {
            // The bean class must be loadable by this class's loader and must have an accessible
            // no-argument constructor. Otherwise one of the catch blocks below logs the resolved
            // name and rethrows an SDRException that wraps the cause.
            bean = Class.forName(name).newInstance();
        } catch (ClassNotFoundException cnfe) {
            logger.error("Unable to find class: " + name, cnfe);
            throw new SDRException("Unable to create class: " + name, cnfe);
        } catch (IllegalAccessException iae) {
            logger.error("Unable to create class: " + name, iae);
            throw new SDRException("Unable to create class: " + name, iae);
        } catch (InstantiationException ie) {
            logger.error("Unable to create class: " + name, ie);
            throw new SDRException("Unable to create class: " + name, ie);
        } catch (Exception ex) {
            logger.error(ex);
            throw new SDRException(ex);
        }
        logger.debug("getViewBean <exit>");
        return bean;
    }

    /**
     * Typed form of getViewBeansList for branches: no name mapping is done, and every element
     * returned by getBranchesList must be a BranchDO, or the cast throws ClassCastException. Each
     * element gets a fresh BranchBean filled by a property copy.
     */
    public static final List getBranchBeans(BranchManager branchMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getBranchBeans <entry>");
        List branches = branchMgr.getBranchesList();
        List branchBeans = new LinkedList();
        BranchDO branchDO;
        BranchBean branchBean;
        Iterator iterator = branches.iterator();
        while (iterator.hasNext()) {
            branchDO = (BranchDO) iterator.next();
            branchBean = new BranchBean();
            BeanUtils.copyProperties(branchBean, branchDO);
            branchBeans.add(branchBean);
        }
        logger.debug("getBranchBeans <exit>");
        return branchBeans;
    }

    /**
     * Same copy loop as the branch version, driven by the list from getCities, and every element
     * must be a CityDO.
     */
    public static final List getCityBeans(CityManager cityMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getCityBeans <entry>");
        List cities = cityMgr.getCities();
        List cityBeans = new LinkedList();
        CityDO cityDO;
        CityBean cityBean;
        Iterator iterator = cities.iterator();
        while (iterator.hasNext()) {
            cityDO = (CityDO) iterator.next();
            cityBean = new CityBean();
            BeanUtils.copyProperties(cityBean, cityDO);
            cityBeans.add(cityBean);
        }
        logger.debug("getCityBeans <exit>");
        return cityBeans;
    }

    /**
     * Same copy loop over the list from getCountries. Each CountryDO becomes a new CountryBean in
     * the same order.
     */
    public static final List getCountryBeans(CountryManager countryMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getCurrencyBeans <entry>");
        List countries = countryMgr.getCountries();
        List countryBeans = new LinkedList();
        CountryDO countryDO;
        CountryBean countryBean;
        Iterator iterator = countries.iterator();
        while (iterator.hasNext()) {
            countryDO = (CountryDO) iterator.next();
            countryBean = new CountryBean();
            BeanUtils.copyProperties(countryBean, countryDO);
            countryBeans.add(countryBean);
        }
        logger.debug("getCurrencyBeans <exit>");
        return countryBeans;
    }

    /**
     * Copies every entry from getPartyLegalEntitiesList into its own PartyLegalBean, so later
     * edits to a bean leave the manager's objects untouched.
     */
    public static final List getPartyLegalBeans(PartyLegalManager partyLegalMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getPartyLegalBeans <entry>");
        List partyLegalEntities = partyLegalMgr.getPartyLegalEntitiesList();
        List partyLegalEntityBeans = new LinkedList();
        PartyLegalDO partyLegalDO;
        PartyLegalBean partyLegalBean;
        Iterator iterator = partyLegalEntities.iterator();
        while (iterator.hasNext()) {
            partyLegalDO = (PartyLegalDO) iterator.next();
            partyLegalBean = new PartyLegalBean();
            BeanUtils.copyProperties(partyLegalBean, partyLegalDO);
            partyLegalEntityBeans.add(partyLegalBean);
        }
        logger.debug("getPartyLegalBeans <exit>");
        return partyLegalEntityBeans;
    }

    /**
     * Same as getPartyLegalBeans, except that the source list comes from
     * getPartyLegalCounterparties. Both produce PartyLegalBean elements, so the same label/value
     * converters accept either result.
     */
    public static final List getPartyLegalCounterpartyBeans(PartyLegalManager partyLegalMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getPartyLegalCounterpartyBeans <entry>");
        List partyLegalEntities = partyLegalMgr.getPartyLegalCounterparties();
        List partyLegalEntityBeans = new LinkedList();
        PartyLegalDO partyLegalDO;
        PartyLegalBean partyLegalBean;
        Iterator iterator = partyLegalEntities.iterator();
        while (iterator.hasNext()) {
            partyLegalDO = (PartyLegalDO) iterator.next();
            partyLegalBean = new PartyLegalBean();
            BeanUtils.copyProperties(partyLegalBean, partyLegalDO);
            partyLegalEntityBeans.add(partyLegalBean);
        }
        logger.debug("getPartyLegalCounterpartyBeans <exit>");
        return partyLegalEntityBeans;
    }

    /**
     * partyLegalId is passed straight to getGuarantors without a check here. The guarantors are
     * PartyLegalDO objects, so they become PartyLegalBean objects like the other party legal
     * lists.
     */
    public static final List getPartyLegalGuarantorBeans(PartyLegalManager partyLegalMgr, String partyLegalId) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getPartyLegalGuarantorBeans <entry>");
        List guarantors = partyLegalMgr.getGuarantors(partyLegalId);
        List guarantorBeans = new LinkedList();
        PartyLegalDO guarantorDO;
        PartyLegalBean guarantorBean;
        Iterator iterator = guarantors.iterator();
        while (iterator.hasNext()) {
            guarantorDO = (PartyLegalDO) iterator.next();
            guarantorBean = new PartyLegalBean();
            BeanUtils.copyProperties(guarantorBean, guarantorDO);
            guarantorBeans.add(guarantorBean);
        }
        logger.debug("getPartyLegalGuarantorBeans <exit>");
        return guarantorBeans;
    }

    /**
     * Copies each PartyTypeDO from getPartyTypes into a new PartyTypeBean, keeping the manager's
     * order.
     */
    public static final List getPartyTypeBeans(PartyTypeManager partyTypeMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getPartyTypeBeans <entry>");
        List partyTypes = partyTypeMgr.getPartyTypes();
        List partyTypesBeans = new LinkedList();
        PartyTypeDO partyTypeDO;
        PartyTypeBean partyTypeBean;
        Iterator iterator = partyTypes.iterator();
        while (iterator.hasNext()) {
            partyTypeDO = (PartyTypeDO) iterator.next();
            partyTypeBean = new PartyTypeBean();
            BeanUtils.copyProperties(partyTypeBean, partyTypeDO);
            partyTypesBeans.add(partyTypeBean);
        }
        logger.debug("getPartyTypeBeans <exit>");
        return partyTypesBeans;
    }

    /**
     * Takes its source from getLookup rather than a list-named getter, and every element must be a
     * SourceSystemDO.
     */
    public static final List getSourceSystemBeans(SourceSystemManager sourceSystemMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getSourceSystemBeans <entry>");
        List sourceSystems = sourceSystemMgr.getLookup();
        List sourceSystemBeans = new LinkedList();
        SourceSystemDO sourceSystemDO;
        SourceSystemBean sourceSystemBean;
        Iterator iterator = sourceSystems.iterator();
        while (iterator.hasNext()) {
            sourceSystemDO = (SourceSystemDO) iterator.next();
            sourceSystemBean = new SourceSystemBean();
            BeanUtils.copyProperties(sourceSystemBean, sourceSystemDO);
            sourceSystemBeans.add(sourceSystemBean);
        }
        logger.debug("getSourceSystemBeans <exit>");
        return sourceSystemBeans;
    }

    /**
     * Copies each TaxCategoryDO from getTaxCategories into a new TaxCategoryBean. An empty manager
     * list yields an empty LinkedList.
     */
    public static final List getTaxCategoryBeans(TaxCategoryManager taxCategoryMgr) throws SDRException, IllegalAccessException, InvocationTargetException {
        logger.debug("getTaxCategoryBeans <entry>");
        List taxCategories = taxCategoryMgr.getTaxCategories();
        List taxCategoryBeans = new LinkedList();
        TaxCategoryDO taxCategoryDO;
        TaxCategoryBean taxCategoryBean;
        Iterator iterator = taxCategories.iterator();
        while (iterator.hasNext()) {
            taxCategoryDO = (TaxCategoryDO) iterator.next();
            taxCategoryBean = new TaxCategoryBean();
            BeanUtils.copyProperties(taxCategoryBean, taxCategoryDO);
            taxCategoryBeans.add(taxCategoryBean);
        }
        logger.debug("getTaxCategoryBeans <exit>");
        return taxCategoryBeans;
    }


    /**
     * Expects view beans, such as the output of getBranchBeans, not data objects. Each element is
     * cast to BranchBean, and its toLabelValueBean result is added in the same position.
     */
    public static final List toBranchLabelValueBeans(List list) throws Exception {
        logger.debug("toBranchLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        BranchBean branchBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            branchBean = (BranchBean) iterator.next();
            labelValueBeans.add(branchBean.toLabelValueBean());
        }
        logger.debug("toBranchLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Cast-and-convert loop for CityBean elements. A mixed list fails with ClassCastException at
     * the first element of another type.
     */
    public static final List toCityLabelValueBeans(List list) throws Exception {
        logger.debug("toCityLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        CityBean cityBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            cityBean = (CityBean) iterator.next();
            labelValueBeans.add(cityBean.toLabelValueBean());
        }
        logger.debug("toCityLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Returns the argument itself without conversion, so the caller receives the same list object
     * and its original elements. The next two methods behave the same way.
     */
    public static final List toComplexityTypeLabelValueBeans(List list) throws Exception {
        return list;
    }

    public static final List toCategoryClassLabelValueBeans(List list) throws Exception {
        return list;
    }

    public static final List toIndustryCategoryLabelValueBeans(List list) throws Exception {
        return list;
    }

    /**
     * Converts CountryBean elements one by one through toLabelValueBean into a new list.
     */
    public static final List toCountryLabelValueBeans(List list) throws Exception {
        logger.debug("toCountryLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        CountryBean countryBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            countryBean = (CountryBean) iterator.next();
            labelValueBeans.add(countryBean.toLabelValueBean());
        }
        logger.debug("toCountryLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Accepts CurrencyBean elements. This class has no getter that builds CurrencyBean objects, so
     * callers must supply them from elsewhere, for example from getViewBeansList.
     */
    public static final List toCurrencyLabelValueBeans(List list) throws Exception {
        logger.debug("toCurrencyLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        CurrencyBean currencyBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            currencyBean = (CurrencyBean) iterator.next();
            labelValueBeans.add(currencyBean.toLabelValueBean());
        }
        logger.debug("toCurrencyLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Converts a SourceSystemBean list, such as the output of getSourceSystemBeans, into
     * label/value beans.
     */
    public static final List toSourceSystemLabelValueBeans(List list) throws Exception {
        logger.debug("toSourceSystemLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        SourceSystemBean sourceSystemBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            sourceSystemBean = (SourceSystemBean) iterator.next();
            labelValueBeans.add(sourceSystemBean.toLabelValueBean());
        }
        logger.debug("toSourceSystemLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Converts TaxCategoryBean elements. A null element throws NullPointerException when
     * toLabelValueBean is called on it.
     */
    public static final List toTaxCategoryLabelValueBeans(List list) throws Exception {
        logger.debug("toTaxCategoryLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        TaxCategoryBean taxCategoryBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            taxCategoryBean = (TaxCategoryBean) iterator.next();
            labelValueBeans.add(taxCategoryBean.toLabelValueBean());
        }
        logger.debug("toTaxCategoryLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Works on any PartyLegalBean list, including the counterparty list.
     */
    public static final List toPartyLegalEntityLabelValueBeans(List list) throws Exception {
        logger.debug("toPartyLegalEntityLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        PartyLegalBean partyLegalEntityBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            partyLegalEntityBean = (PartyLegalBean) iterator.next();
            labelValueBeans.add(partyLegalEntityBean.toLabelValueBean());
        }
        logger.debug("toPartyLegalEntityLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * The loop is identical to toPartyLegalEntityLabelValueBeans, since guarantors are also
     * PartyLegalBean objects. It is kept as a separate entry point for guarantor lists.
     */
    public static final List toPartyLegalGuarantorLabelValueBeans(List list) throws Exception {
        logger.debug("toPartyLegalGuarantorLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        PartyLegalBean guarantorBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            guarantorBean = (PartyLegalBean) iterator.next();
            labelValueBeans.add(guarantorBean.toLabelValueBean());
        }
        logger.debug("toPartyLegalGuarantorLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Converts PartyTypeBean elements through toLabelValueBean, keeping the input order.
     */
    public static final List toPartyTypeLabelValueBeans(List list) throws Exception {
        logger.debug("toPartyTypeLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        PartyTypeBean partyTypeBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            partyTypeBean = (PartyTypeBean) iterator.next();
            labelValueBeans.add(partyTypeBean.toLabelValueBean());
        }
        logger.debug("toPartyTypeLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /**
     * Generic form of the typed converters: it accepts any element whose class is an
     * FDRLabelValueBean, so one method can serve lists of different bean types.
     */
    public static final List toLabelValueBeans(List list) throws Exception {
        logger.debug("toLabelValueBeans <entry>");
        List labelValueBeans = new LinkedList();
        FDRLabelValueBean fdrLabelValueBean;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            fdrLabelValueBean = (FDRLabelValueBean) iterator.next();
            labelValueBeans.add(fdrLabelValueBean.toLabelValueBean());
        }
        logger.debug("toLabelValueBeans <exit>");
        return labelValueBeans;
    }

    /* NUll checks */
    public static boolean nullOrEmptyString(String str) {

        boolean nullOrEmptyString = false;

        // Checking for null first keeps the equality test from running on null. A string made only
        // of whitespace, such as " ", counts as not empty and returns false.
        if ((str == null) || ("".equals(str))) {
            nullOrEmptyString = true;
        }
        return nullOrEmptyString;
    }


}

/*
 * Holds a record made entirely of strings: an identifier, a name, and three fixed-size banks of
 * numbered slots named for text (forty), dates (ten) and amounts (ten). Each slot is a private
 * String with a plain getter and setter, so callers fill the object field by field and read it
 * back the same way. Nothing here validates or converts a value, and no slot is linked to another.
 * No call order is required, but a slot that was never set reads as null; state and behaviour
 * beyond these fields come from FDRBaseDO.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.deliveritem.model;

import uk.co.cybenex.fulcrum.core.dataaccessobjects.FDRBaseDO;

/**
 * Declares no constructor, so only the implicit no-argument one exists and every field below
 * starts as null; a caller that reads a slot before setting it must be ready for that null.
 * Nothing from FDRBaseDO is overridden here.
 */
public class DeliverItemTypeDO extends FDRBaseDO {

    /**
     * Stored exactly as given, with no trimming or case change, so any comparison of ids made
     * elsewhere sees the raw value; no uniqueness is enforced in this class.
     */
    private String itemTypeId;

    /**
     * Independent of itemTypeId: setting one never changes the other, so keeping the pair
     * consistent is the caller's job.
     */
    private String itemTypeName;

    /**
     * First of forty text slots, numbered 1 to 40 with no slot 0. The number lives only in the
     * field and accessor names; there is no array or index method, so code wanting slot n must
     * call the nth accessor by name, for example slot 7 through getClientTextName7 and
     * setClientTextName7.
     */
    private String clientTextName1;

    private String clientTextName2;

    private String clientTextName3;

    private String clientTextName4;

    private String clientTextName5;

    private String clientTextName6;

    private String clientTextName7;

    private String clientTextName8;

    private String clientTextName9;

    private String clientTextName10;

    private String clientTextName11;

    private String clientTextName12;

    private String clientTextName13;

    private String clientTextName14;

    private String clientTextName15;

    private String clientTextName16;

    private String clientTextName17;

    private String clientTextName18;

    private String clientTextName19;

    /**
     * Slot 20 sits at the midpoint of the text bank; like every slot it is reached only through
     * its own numbered pair of accessors.
     */
    private String clientTextName20;

    private String clientTextName21;

    private String clientTextName22;

    private String clientTextName23;

    private String clientTextName24;

    private String clientTextName25;

    private String clientTextName26;

    private String clientTextName27;

    private String clientTextName28;

    private String clientTextName29;

    private String clientTextName30;

    private String clientTextName31;

    private String clientTextName32;

    private String clientTextName33;

    private String clientTextName34;

    private String clientTextName35;

    private String clientTextName36;

    private String clientTextName37;

    private String clientTextName38;

    private String clientTextName39;

    /**
     * Last text slot; the bank ends at 40, so a forty-first slot would need a new field plus a
     * matching getter and setter, since nothing else in this class is sized to the count.
     */
    private String clientTextName40;

    /**
     * First of ten slots named for dates, numbered 1 to 10. Despite the name it is a String, so
     * this class does no date parsing, formatting or range check, and it accepts any text, an
     * empty string or null.
     */
    private String clientDateName1;

    private String clientDateName2;

    private String clientDateName3;

    private String clientDateName4;

    private String clientDateName5;

    private String clientDateName6;

    private String clientDateName7;

    private String clientDateName8;

    private String clientDateName9;

    /**
     * Tenth and final date-named slot; there is no clientDateName11, so a caller looping over the
     * date slots stops at 10.
     */
    private String clientDateName10;

    /**
     * First of ten slots named for amounts, numbered 1 to 10. It is held as a String rather than a
     * numeric type, so any numeric meaning is applied outside this class, which does no parsing,
     * rounding or arithmetic.
     */
    private String clientAmountName1;

    private String clientAmountName2;

    private String clientAmountName3;

    private String clientAmountName4;

    private String clientAmountName5;

    private String clientAmountName6;

    private String clientAmountName7;

    private String clientAmountName8;

    private String clientAmountName9;

    /**
     * Final amount-named slot, closing the last of the three banks; the banks total 60 numbered
     * slots, 40 text plus 10 date plus 10 amount.
     */
    private String clientAmountName10;


    /**
     * Returns the stored reference unchanged; it stays null until setItemTypeId is called, since
     * no constructor or initialiser assigns it.
     */
    public String getItemTypeId() {
        return this.itemTypeId;
    }

    /**
     * Overwrites any earlier id with no check, so a null or empty argument is stored as is and a
     * later getItemTypeId returns it; calling twice keeps only the second value.
     */
    public void setItemTypeId(final String itemTypeIdArg) {
        this.itemTypeId = itemTypeIdArg;
    }

    /**
     * Returns whatever was last passed to setItemTypeName, including null or an empty string.
     */
    public String getItemTypeName() {
        return this.itemTypeName;
    }

    /**
     * Last write wins; this class sets no length limit, so any bound on the name must be applied
     * outside it.
     */
    public void setItemTypeName(final String itemTypeNameArg) {
        this.itemTypeName = itemTypeNameArg;
    }

    /**
     * Slot 1 of the text bank; each numbered getter returns only its own field, so
     * getClientTextName1 never falls back to another slot when its own is null.
     */
    public String getClientTextName1() {
        return this.clientTextName1;
    }

    /**
     * Writes slot 1 alone: setting slot 1 to a value and then slot 2 to null leaves slot 1
     * untouched, because the setters share no state.
     */
    public void setClientTextName1(final String clientTextName1Arg) {
        this.clientTextName1 = clientTextName1Arg;
    }

    public String getClientTextName2() {
        return this.clientTextName2;
    }

    public void setClientTextName2(final String clientTextName2Arg) {
        this.clientTextName2 = clientTextName2Arg;
    }

    public String getClientTextName3() {
        return this.clientTextName3;
    }

    public void setClientTextName3(final String clientTextName3Arg) {
        this.clientTextName3 = clientTextName3Arg;
    }

    public String getClientTextName4() {
        return this.clientTextName4;
    }

    public void setClientTextName4(final String clientTextName4Arg) {
        this.clientTextName4 = clientTextName4Arg;
    }

    public String getClientTextName5() {
        return this.clientTextName5;
    }

    public void setClientTextName5(final String clientTextName5Arg) {
        this.clientTextName5 = clientTextName5Arg;
    }

    public String getClientTextName6() {
        return this.clientTextName6;
    }

    public void setClientTextName6(final String clientTextName6Arg) {
        this.clientTextName6 = clientTextName6Arg;
    }

    public String getClientTextName7() {
        return this.clientTextName7;
    }

    public void setClientTextName7(final String clientTextName7Arg) {
        this.clientTextName7 = clientTextName7Arg;
    }

    public String getClientTextName8() {
        return this.clientTextName8;
    }

    public void setClientTextName8(final String clientTextName8Arg) {
        this.clientTextName8 = clientTextName8Arg;
    }

    public String getClientTextName9() {
        return this.clientTextName9;
    }

    public void setClientTextName9(final String clientTextName9Arg) {
        this.clientTextName9 = clientTextName9Arg;
    }

    public String getClientTextName10() {
        return this.clientTextName10;
    }

    public void setClientTextName10(final String clientTextName10Arg) {
        this.clientTextName10 = clientTextName10Arg;
    }

    /**
     * Slot 11 is its own field, distinct from slot 1; the digits in the name are the slot number,
     * so getClientTextName11 reads the eleventh text slot.
     */
    public String getClientTextName11() {
        return this.clientTextName11;
    }

    public void setClientTextName11(final String clientTextName11Arg) {
        this.clientTextName11 = clientTextName11Arg;
    }

    public String getClientTextName12() {
        return this.clientTextName12;
    }

    public void setClientTextName12(final String clientTextName12Arg) {
        this.clientTextName12 = clientTextName12Arg;
    }

    public String getClientTextName13() {
        return this.clientTextName13;
    }

    public void setClientTextName13(final String clientTextName13Arg) {
        this.clientTextName13 = clientTextName13Arg;
    }

    public String getClientTextName14() {
        return this.clientTextName14;
    }

    public void setClientTextName14(final String clientTextName14Arg) {
        this.clientTextName14 = clientTextName14Arg;
    }

    public String getClientTextName15() {
        return this.clientTextName15;
    }

    public void setClientTextName15(final String clientTextName15Arg) {
        this.clientTextName15 = clientTextName15Arg;
    }

    public String getClientTextName16() {
        return this.clientTextName16;
    }

    public void setClientTextName16(final String clientTextName16Arg) {
        this.clientTextName16 = clientTextName16Arg;
    }

    public String getClientTextName17() {
        return this.clientTextName17;
    }

    public void setClientTextName17(final String clientTextName17Arg) {
        this.clientTextName17 = clientTextName17Arg;
    }

    public String getClientTextName18() {
        return this.clientTextName18;
    }

    public void setClientTextName18(final String clientTextName18Arg) {
        this.clientTextName18 = clientTextName18Arg;
    }

    public String getClientTextName19() {
        return this.clientTextName19;
    }

    public void setClientTextName19(final String clientTextName19Arg) {
        this.clientTextName19 = clientTextName19Arg;
    }

    public String getClientTextName20() {
        return this.clientTextName20;
    }

    /**
     * Stores slot 20 without affecting slot 21 or any other; no setter in this class cascades to
     * another field.
     */
    public void setClientTextName20(final String clientTextName20Arg) {
        this.clientTextName20 = clientTextName20Arg;
    }

    public String getClientTextName21() {
        return this.clientTextName21;
    }

    public void setClientTextName21(final String clientTextName21Arg) {
        this.clientTextName21 = clientTextName21Arg;
    }

    public String getClientTextName22() {
        return this.clientTextName22;
    }

    public void setClientTextName22(final String clientTextName22Arg) {
        this.clientTextName22 = clientTextName22Arg;
    }

    public String getClientTextName23() {
        return this.clientTextName23;
    }

    public void setClientTextName23(final String clientTextName23Arg) {
        this.clientTextName23 = clientTextName23Arg;
    }

    public String getClientTextName24() {
        return this.clientTextName24;
    }

    public void setClientTextName24(final String clientTextName24Arg) {
        this.clientTextName24 = clientTextName24Arg;
    }

    public String getClientTextName25() {
        return this.clientTextName25;
    }

    public void setClientTextName25(final String clientTextName25Arg) {
        this.clientTextName25 = clientTextName25Arg;
    }

    public String getClientTextName26() {
        return this.clientTextName26;
    }

    public void setClientTextName26(final String clientTextName26Arg) {
        this.clientTextName26 = clientTextName26Arg;
    }

    public String getClientTextName27() {
        return this.clientTextName27;
    }

    public void setClientTextName27(final String clientTextName27Arg) {
        this.clientTextName27 = clientTextName27Arg;
    }

    public String getClientTextName28() {
        return this.clientTextName28;
    }

    public void setClientTextName28(final String clientTextName28Arg) {
        this.clientTextName28 = clientTextName28Arg;
    }

    public String getClientTextName29() {
        return this.clientTextName29;
    }

    public void setClientTextName29(final String clientTextName29Arg) {
        this.clientTextName29 = clientTextName29Arg;
    }

    public String getClientTextName30() {
        return this.clientTextName30;
    }

    public void setClientTextName30(final String clientTextName30Arg) {
        this.clientTextName30 = clientTextName30Arg;
    }

    public String getClientTextName31() {
        return this.clientTextName31;
    }

    public void setClientTextName31(final String clientTextName31Arg) {
        this.clientTextName31 = clientTextName31Arg;
    }

    public String getClientTextName32() {
        return this.clientTextName32;
    }

    public void setClientTextName32(final String clientTextName32Arg) {
        this.clientTextName32 = clientTextName32Arg;
    }

    public String getClientTextName33() {
        return this.clientTextName33;
    }

    public void setClientTextName33(final String clientTextName33Arg) {
        this.clientTextName33 = clientTextName33Arg;
    }

    public String getClientTextName34() {
        return this.clientTextName34;
    }

    public void setClientTextName34(final String clientTextName34Arg) {
        this.clientTextName34 = clientTextName34Arg;
    }

    public String getClientTextName35() {
        return this.clientTextName35;
    }

    public void setClientTextName35(final String clientTextName35Arg) {
        this.clientTextName35 = clientTextName35Arg;
    }

    public String getClientTextName36() {
        return this.clientTextName36;
    }

    public void setClientTextName36(final String clientTextName36Arg) {
        this.clientTextName36 = clientTextName36Arg;
    }

    public String getClientTextName37() {
        return this.clientTextName37;
    }

    public void setClientTextName37(final String clientTextName37Arg) {
        this.clientTextName37 = clientTextName37Arg;
    }

    public String getClientTextName38() {
        return this.clientTextName38;
    }

    public void setClientTextName38(final String clientTextName38Arg) {
        this.clientTextName38 = clientTextName38Arg;
    }

    public String getClientTextName39() {
        return this.clientTextName39;
    }

    public void setClientTextName39(final String clientTextName39Arg) {
        this.clientTextName39 = clientTextName39Arg;
    }

    /**
     * Reads the fortieth and last text slot; there is no getter beyond 40.
     */
    public String getClientTextName40() {
        return this.clientTextName40;
    }

    /**
     * Writes slot 40; a value meant for a forty-first slot has nowhere to go in this class.
     */
    public void setClientTextName40(final String clientTextName40Arg) {
        this.clientTextName40 = clientTextName40Arg;
    }

    /**
     * Returns the first date-named slot as the raw String last set; any conversion to a date type
     * happens in the caller.
     */
    public String getClientDateName1() {
        return this.clientDateName1;
    }

    /**
     * Accepts any String, so a value that would not parse as a date is still stored and is
     * returned unchanged by getClientDateName1.
     */
    public void setClientDateName1(final String clientDateName1Arg) {
        this.clientDateName1 = clientDateName1Arg;
    }

    public String getClientDateName2() {
        return this.clientDateName2;
    }

    public void setClientDateName2(final String clientDateName2Arg) {
        this.clientDateName2 = clientDateName2Arg;
    }

    public String getClientDateName3() {
        return this.clientDateName3;
    }

    public void setClientDateName3(final String clientDateName3Arg) {
        this.clientDateName3 = clientDateName3Arg;
    }

    public String getClientDateName4() {
        return this.clientDateName4;
    }

    public void setClientDateName4(final String clientDateName4Arg) {
        this.clientDateName4 = clientDateName4Arg;
    }

    public String getClientDateName5() {
        return this.clientDateName5;
    }

    public void setClientDateName5(final String clientDateName5Arg) {
        this.clientDateName5 = clientDateName5Arg;
    }

    public String getClientDateName6() {
        return this.clientDateName6;
    }

    public void setClientDateName6(final String clientDateName6Arg) {
        this.clientDateName6 = clientDateName6Arg;
    }

    public String getClientDateName7() {
        return this.clientDateName7;
    }

    public void setClientDateName7(final String clientDateName7Arg) {
        this.clientDateName7 = clientDateName7Arg;
    }

    public String getClientDateName8() {
        return this.clientDateName8;
    }

    public void setClientDateName8(final String clientDateName8Arg) {
        this.clientDateName8 = clientDateName8Arg;
    }

    public String getClientDateName9() {
        return this.clientDateName9;
    }

    public void setClientDateName9(final String clientDateName9Arg) {
        this.clientDateName9 = clientDateName9Arg;
    }

    public String getClientDateName10() {
        return this.clientDateName10;
    }

    /**
     * Writes date slot 10; since this is the final date slot, a loop over the date slots from 1 to
     * 10 ends here.
     */
    public void setClientDateName10(final String clientDateName10Arg) {
        this.clientDateName10 = clientDateName10Arg;
    }

    /**
     * Returns the first amount-named slot as the stored String; a value such as "12.50" comes back
     * as that same text, never as a number.
     */
    public String getClientAmountName1() {
        return this.clientAmountName1;
    }

    /**
     * Stores the text as given, so "12.50" and "12.5" remain different values here even though
     * they name the same number.
     */
    public void setClientAmountName1(final String clientAmountName1Arg) {
        this.clientAmountName1 = clientAmountName1Arg;
    }

    public String getClientAmountName2() {
        return this.clientAmountName2;
    }

    public void setClientAmountName2(final String clientAmountName2Arg) {
        this.clientAmountName2 = clientAmountName2Arg;
    }

    public String getClientAmountName3() {
        return this.clientAmountName3;
    }

    public void setClientAmountName3(final String clientAmountName3Arg) {
        this.clientAmountName3 = clientAmountName3Arg;
    }

    public String getClientAmountName4() {
        return this.clientAmountName4;
    }

    public void setClientAmountName4(final String clientAmountName4Arg) {
        this.clientAmountName4 = clientAmountName4Arg;
    }

    public String getClientAmountName5() {
        return this.clientAmountName5;
    }

    public void setClientAmountName5(final String clientAmountName5Arg) {
        this.clientAmountName5 = clientAmountName5Arg;
    }

    public String getClientAmountName6() {
        return this.clientAmountName6;
    }

    public void setClientAmountName6(final String clientAmountName6Arg) {
        this.clientAmountName6 = clientAmountName6Arg;
    }

    public String getClientAmountName7() {
        return this.clientAmountName7;
    }

    public void setClientAmountName7(final String clientAmountName7Arg) {
        this.clientAmountName7 = clientAmountName7Arg;
    }

    public String getClientAmountName8() {
        return this.clientAmountName8;
    }

    public void setClientAmountName8(final String clientAmountName8Arg) {
        this.clientAmountName8 = clientAmountName8Arg;
    }

    public String getClientAmountName9() {
        return this.clientAmountName9;
    }

    public void setClientAmountName9(final String clientAmountName9Arg) {
        this.clientAmountName9 = clientAmountName9Arg;
    }

    /**
     * Reads amount slot 10, the final slot of the final bank.
     */
    public String getClientAmountName10() {
        return this.clientAmountName10;
    }

    /**
     * Writes amount slot 10 with the last setter in the class; like every other setter it
     * overwrites without validation and leaves all other slots unchanged.
     */
    public void setClientAmountName10(final String clientAmountName10Arg) {
        this.clientAmountName10 = clientAmountName10Arg;
    }


}

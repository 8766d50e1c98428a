package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Holds the bold 12pt jxl header cells for the summary balances sheet. One instance fills either
 * the top header row or the detail header row, chosen by headerFlag. Labels of the other row, and
 * of any column left out, stay null. The Labels are only built here, not added to a sheet, so the
 * caller must add each non-null one.
 */
public class SumBalancesXlsLabels
{
    // Top header labels.
    private Label lEntity;
    private Label lAccountType;
    private Label lSeg1;
    private Label lSeg2;
    private Label lSeg3;
    private Label lSeg4;
    private Label lSeg5;
    private Label lSeg6;
    private Label lSeg7;
    private Label lSeg8;
    private Label lSeg9;
    private Label lSeg10;
    private Label lBaseCurr;
    private Label lLocalCurr;

    private Label lAccountCode;
    private Label lAccountDesc;
    private Label lTranCurr;
    private Label lBalanceType;
    // Base labels.
    private Label lDailyAmtBase;
    private Label lMTDAmtBase;
    private Label lYTDAmtBase;
    private Label lLTDAmtBase;
    // Local labels.
    private Label lDailyAmtLocal;
    private Label lMTDAmtLocal;
    private Label lYTDAmtLocal;
    private Label lLTDAmtLocal;
    // Trans labels.
    private Label lDailyAmtTran;
    private Label lMTDAmtTran;
    private Label lYTDAmtTran;
    private Label lLTDAmtTran;

    /**
     * Default constructor.
     */
    public SumBalancesXlsLabels() { };

    /**
     * Create the bean instance of the labels.
     *
     * @param col               The column to start at.
     * @param row               The row to start with.
     * @param form              The associated Form.
     * @param bean              The Bean for extra data. ( optional )
     * @param headerFlag        Are we creating the top headers or the detail headers.
     * @throws WriteException   Generic exception.
     */
    public SumBalancesXlsLabels( int col, int row, SumBalancesForm form, SumBalancesBean bean, boolean headerFlag ) throws WriteException
    {
        // form is read in both branches and must not be null. bean is read only for the top
        // headers and may be null. Labels run left to right from col on the single given row. col
        // is a copy, so the caller is not told how far it went.
        String sTmpHdr;
        // Each colour needs its own WritableCellFormat. A format is one mutable object, so if the
        // header, base and local cells shared one, they would all show the last background set.
        // Only the font is shared.
        WritableFont arial12font = new WritableFont( WritableFont.ARIAL, 12, WritableFont.BOLD );
        WritableCellFormat arial12Headerformat = new WritableCellFormat ( arial12font );
        WritableCellFormat arial12SubHeaderformat = new WritableCellFormat ( arial12font );
        WritableCellFormat arial12SubHeaderformat2 = new WritableCellFormat ( arial12font );

        // Set the background colour.
        arial12Headerformat.setBackground( Colour.ICE_BLUE );
        arial12SubHeaderformat.setBackground( Colour.VERY_LIGHT_YELLOW );
        arial12SubHeaderformat2.setBackground( Colour.LIGHT_GREEN );

        // Write the headers.
        if ( headerFlag )
        {
            // Do the top headers.
            lEntity = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.legal.entity" ), arial12Headerformat );
            // Each label takes the column right after the previous one, so the order of these
            // statements is the column order of the sheet.
            col++;
            lAccountType = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.account.type" ), arial12Headerformat );
            col++;

            // A disabled segment takes no column, so every later column shifts left with no gap.
            // Example with col 0 and only segments 1 and 3 on: entity 0, account type 1, segment 1
            // at 2, segment 3 at 3, base currency 4, local currency 5.
            if ( form.isUseFakSegment1() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment1" );

                // A segment name from the bean replaces the resource text only when it is neither
                // null nor empty. A name of only spaces is not empty and is used as it is. The
                // same rule holds for every segment below.
                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment1Name()))
                {
                    sTmpHdr = bean.getFakSegment1Name();
                }
                lSeg1 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment2() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment2" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment2Name()))
                {
                    sTmpHdr = bean.getFakSegment2Name();
                }
                lSeg2 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment3() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment3" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment3Name()))
                {
                    sTmpHdr = bean.getFakSegment3Name();
                }
                lSeg3 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment4() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment4" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment4Name()))
                {
                    sTmpHdr = bean.getFakSegment4Name();
                }
                lSeg4 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment5() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment5" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment5Name()))
                {
                    sTmpHdr = bean.getFakSegment5Name();
                }
                lSeg5 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment6() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment6" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment6Name()))
                {
                    sTmpHdr = bean.getFakSegment6Name();
                }
                lSeg6 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment7() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment7" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment7Name()))
                {
                    sTmpHdr = bean.getFakSegment7Name();
                }
                lSeg7 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment8() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment8" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment8Name()))
                {
                    sTmpHdr = bean.getFakSegment8Name();
                }
                lSeg8 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment9() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment9" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment9Name()))
                {
                    sTmpHdr = bean.getFakSegment9Name();
                }
                lSeg9 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            if ( form.isUseFakSegment10() )
            {
                // check the label
                sTmpHdr = MessageResourcesHelper.getMessage( "label.sum.balances.search.fak.segment10" );

                if ( bean != null && !StringUtils.isEmpty( bean.getFakSegment10Name()))
                {
                    sTmpHdr = bean.getFakSegment10Name();
                }
                lSeg10 = new Label( col, row, sTmpHdr, arial12Headerformat );
                col++;
            }

            // The currency labels always follow the last enabled segment, so they have no fixed
            // column.
            lBaseCurr = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.base.currency" ), arial12Headerformat );
            col++;
            lLocalCurr = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.local.currency" ), arial12Headerformat );
            col++;
        }
        else
        {
            // Do the detail headers.
            lAccountCode = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.account.code" ), arial12Headerformat );
            col++;
            lAccountDesc = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.account.description" ), arial12Headerformat );
            col++;
            lTranCurr = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.transaction.currency" ), arial12Headerformat );
            col++;
            lBalanceType = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.balance.type" ), arial12Headerformat );
            col++;
            // Trans amounts.
            lDailyAmtTran = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.daily.total" ), arial12Headerformat );
            col++;
            lMTDAmtTran = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.mtd.total" ), arial12Headerformat );
            col++;
            lYTDAmtTran = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.ytd.total" ), arial12Headerformat );
            col++;
            // No step follows the last transaction label. Each optional block below steps col
            // before its first label instead, so col always points at the last written column,
            // never past it.
            lLTDAmtTran = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.ltd.total" ), arial12Headerformat );

            // The base totals use the yellow format. From col 0 they take columns 8 to 11.
            if ( form.isShowBalBaseCurr() )
            {
                // Sub header total.
                col++;
                lDailyAmtBase = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.base.daily.total" ), arial12SubHeaderformat );
                col++;
                lMTDAmtBase = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.base.mtd.total" ), arial12SubHeaderformat );
                col++;
                lYTDAmtBase = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.base.ytd.total" ), arial12SubHeaderformat );
                col++;
                lLTDAmtBase = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.base.ltd.total" ), arial12SubHeaderformat );
            }

            // The local totals use the green format and come after the base block when both are
            // shown. From col 0 that is 12 to 15 with both, or 8 to 11 with local only.
            if ( form.isShowBalLocCurr() )
            {
                col++;
                lDailyAmtLocal = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.local.daily.total" ), arial12SubHeaderformat2 );
                col++;
                lMTDAmtLocal = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.local.mtd.total" ), arial12SubHeaderformat2 );
                col++;
                lYTDAmtLocal = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.local.ytd.total" ), arial12SubHeaderformat2 );
                col++;
                lLTDAmtLocal = new Label( col, row, MessageResourcesHelper.getMessage( "label.sum.balances.list.local.ltd.total" ), arial12SubHeaderformat2 );
            }
        }
    }

    /**
     * @return the lEntity
     */
    public Label getlEntity()
    {
        // Null when built with headerFlag false or by the default constructor.
        return lEntity;
    }

    /**
     * @param lEntity
     * the lEntity to set
     */
    public void setlEntity(Label lEntity)
    {
        this.lEntity = lEntity;
    }

    /**
     * @return the lAccountType
     */
    public Label getlAccountType()
    {
        return lAccountType;
    }

    /**
     * @param lAccountType
     * the lAccountType to set
     */
    public void setlAccountType(Label lAccountType)
    {
        this.lAccountType = lAccountType;
    }

    /**
     * @return the lSeg1
     */
    public Label getlSeg1()
    {
        // Also null when segment 1 is disabled in the form. The same holds for the other segment
        // getters.
        return lSeg1;
    }

    /**
     * @param lSeg1
     * the lSeg1 to set
     */
    public void setlSeg1(Label lSeg1)
    {
        this.lSeg1 = lSeg1;
    }

    /**
     * @return the lSeg2
     */
    public Label getlSeg2()
    {
        return lSeg2;
    }

    /**
     * @param lSeg2
     * the lSeg2 to set
     */
    public void setlSeg2(Label lSeg2)
    {
        this.lSeg2 = lSeg2;
    }

    /**
     * @return the lSeg3
     */
    public Label getlSeg3()
    {
        return lSeg3;
    }

    /**
     * @param lSeg3
     * the lSeg3 to set
     */
    public void setlSeg3(Label lSeg3)
    {
        this.lSeg3 = lSeg3;
    }

    /**
     * @return the lSeg4
     */
    public Label getlSeg4()
    {
        return lSeg4;
    }

    /**
     * @param lSeg4
     * the lSeg4 to set
     */
    public void setlSeg4(Label lSeg4)
    {
        this.lSeg4 = lSeg4;
    }

    /**
     * @return the lSeg5
     */
    public Label getlSeg5()
    {
        return lSeg5;
    }

    /**
     * @param lSeg5
     * the lSeg5 to set
     */
    public void setlSeg5(Label lSeg5)
    {
        this.lSeg5 = lSeg5;
    }

    /**
     * @return the lSeg6
     */
    public Label getlSeg6()
    {
        return lSeg6;
    }

    /**
     * @param lSeg6
     * the lSeg6 to set
     */
    public void setlSeg6(Label lSeg6)
    {
        this.lSeg6 = lSeg6;
    }

    /**
     * @return the lSeg7
     */
    public Label getlSeg7()
    {
        return lSeg7;
    }

    /**
     * @param lSeg7
     * the lSeg7 to set
     */
    public void setlSeg7(Label lSeg7)
    {
        this.lSeg7 = lSeg7;
    }

    /**
     * @return the lSeg8
     */
    public Label getlSeg8()
    {
        return lSeg8;
    }

    /**
     * @param lSeg8
     * the lSeg8 to set
     */
    public void setlSeg8(Label lSeg8)
    {
        this.lSeg8 = lSeg8;
    }

    /**
     * @return the lSeg9
     */
    public Label getlSeg9()
    {
        return lSeg9;
    }

    /**
     * @param lSeg9
     * the lSeg9 to set
     */
    public void setlSeg9(Label lSeg9)
    {
        this.lSeg9 = lSeg9;
    }

    /**
     * @return the lSeg10
     */
    public Label getlSeg10()
    {
        return lSeg10;
    }

    /**
     * @param lSeg10
     * the lSeg10 to set
     */
    public void setlSeg10(Label lSeg10)
    {
        this.lSeg10 = lSeg10;
    }

    /**
     * @return the lBaseCurr
     */
    public Label getlBaseCurr()
    {
        return lBaseCurr;
    }

    /**
     * @param lBaseCurr
     * the lBaseCurr to set
     */
    public void setlBaseCurr(Label lBaseCurr)
    {
        this.lBaseCurr = lBaseCurr;
    }

    /**
     * @return the lLocalCurr
     */
    public Label getlLocalCurr()
    {
        return lLocalCurr;
    }

    /**
     * @param lLocalCurr
     * the lLocalCurr to set
     */
    public void setlLocalCurr(Label lLocalCurr)
    {
        this.lLocalCurr = lLocalCurr;
    }

    /**
     * @return the lAccountCode
     */
    public Label getlAccountCode()
    {
        // Null for an instance built for the top headers or by the default constructor.
        return lAccountCode;
    }

    /**
     * @param lAccountCode
     * the lAccountCode to set
     */
    public void setlAccountCode(Label lAccountCode)
    {
        this.lAccountCode = lAccountCode;
    }

    /**
     * @return the lAccountDesc
     */
    public Label getlAccountDesc()
    {
        return lAccountDesc;
    }

    /**
     * @param lAccountDesc
     * the lAccountDesc to set
     */
    public void setlAccountDesc(Label lAccountDesc)
    {
        this.lAccountDesc = lAccountDesc;
    }

    /**
     * @return the lTranCurr
     */
    public Label getlTranCurr()
    {
        return lTranCurr;
    }

    /**
     * @param lTranCurr
     * the lTranCurr to set
     */
    public void setlTranCurr(Label lTranCurr)
    {
        this.lTranCurr = lTranCurr;
    }

    /**
     * @return the lBalanceType
     */
    public Label getlBalanceType()
    {
        return lBalanceType;
    }

    /**
     * @param lBalanceType
     * the lBalanceType to set
     */
    public void setlBalanceType(Label lBalanceType)
    {
        this.lBalanceType = lBalanceType;
    }

    /**
     * @return the lDailyAmtBase
     */
    public Label getlDailyAmtBase()
    {
        // Null unless built for the detail headers with base currency balances shown.
        return lDailyAmtBase;
    }

    /**
     * @param lDailyAmtBase
     * the lDailyAmtBase to set
     */
    public void setlDailyAmtBase(Label lDailyAmtBase)
    {
        this.lDailyAmtBase = lDailyAmtBase;
    }

    /**
     * @return the lMTDAmtBase
     */
    public Label getlMTDAmtBase()
    {
        return lMTDAmtBase;
    }

    /**
     * @param lMTDAmtBase
     * the lMTDAmtBase to set
     */
    public void setlMTDAmtBase(Label lMTDAmtBase)
    {
        this.lMTDAmtBase = lMTDAmtBase;
    }

    /**
     * @return the lYTDAmtBase
     */
    public Label getlYTDAmtBase()
    {
        return lYTDAmtBase;
    }

    /**
     * @param lYTDAmtBase
     * the lYTDAmtBase to set
     */
    public void setlYTDAmtBase(Label lYTDAmtBase)
    {
        this.lYTDAmtBase = lYTDAmtBase;
    }

    /**
     * @return the lLTDAmtBase
     */
    public Label getlLTDAmtBase()
    {
        return lLTDAmtBase;
    }

    /**
     * @param lLTDAmtBase
     * the lLTDAmtBase to set
     */
    public void setlLTDAmtBase(Label lLTDAmtBase)
    {
        this.lLTDAmtBase = lLTDAmtBase;
    }

    /**
     * @return the lDailyAmtLocal
     */
    public Label getlDailyAmtLocal()
    {
        // Null unless built for the detail headers with local currency balances shown.
        return lDailyAmtLocal;
    }

    /**
     * @param lDailyAmtLocal
     * the lDailyAmtLocal to set
     */
    public void setlDailyAmtLocal(Label lDailyAmtLocal)
    {
        this.lDailyAmtLocal = lDailyAmtLocal;
    }

    /**
     * @return the lMTDAmtLocal
     */
    public Label getlMTDAmtLocal()
    {
        return lMTDAmtLocal;
    }

    /**
     * @param lMTDAmtLocal
     * the lMTDAmtLocal to set
     */
    public void setlMTDAmtLocal(Label lMTDAmtLocal)
    {
        this.lMTDAmtLocal = lMTDAmtLocal;
    }

    /**
     * @return the lYTDAmtLocal
     */
    public Label getlYTDAmtLocal()
    {
        return lYTDAmtLocal;
    }

    /**
     * @param lYTDAmtLocal
     * the lYTDAmtLocal to set
     */
    public void setlYTDAmtLocal(Label lYTDAmtLocal)
    {
        this.lYTDAmtLocal = lYTDAmtLocal;
    }

    /**
     * @return the lLTDAmtLocal
     */
    public Label getlLTDAmtLocal()
    {
        return lLTDAmtLocal;
    }

    /**
     * @param lLTDAmtLocal
     * the lLTDAmtLocal to set
     */
    public void setlLTDAmtLocal(Label lLTDAmtLocal)
    {
        this.lLTDAmtLocal = lLTDAmtLocal;
    }

    /**
     * @return the lDailyAmtTran
     */
    public Label getlDailyAmtTran()
    {
        return lDailyAmtTran;
    }

    /**
     * @param lDailyAmtTran
     * the lDailyAmtTran to set
     */
    public void setlDailyAmtTran(Label lDailyAmtTran)
    {
        this.lDailyAmtTran = lDailyAmtTran;
    }

    /**
     * @return the lMTDAmtTran
     */
    public Label getlMTDAmtTran()
    {
        return lMTDAmtTran;
    }

    /**
     * @param lMTDAmtTran
     * the lMTDAmtTran to set
     */
    public void setlMTDAmtTran(Label lMTDAmtTran)
    {
        this.lMTDAmtTran = lMTDAmtTran;
    }

    /**
     * @return the lYTDAmtTran
     */
    public Label getlYTDAmtTran()
    {
        return lYTDAmtTran;
    }

    /**
     * @param lYTDAmtTran
     * the lYTDAmtTran to set
     */
    public void setlYTDAmtTran(Label lYTDAmtTran)
    {
        this.lYTDAmtTran = lYTDAmtTran;
    }

    /**
     * @return the lLTDAmtTran
     */
    public Label getlLTDAmtTran()
    {
        return lLTDAmtTran;
    }

    /**
     * @param lLTDAmtTran
     * the lLTDAmtTran to set
     */
    public void setlLTDAmtTran(Label lLTDAmtTran)
    {
        this.lLTDAmtTran = lLTDAmtTran;
    }
}

/*
 * Builds the bold Arial 12 header cells for a spreadsheet export of detailed balances. The cells
 * are JExcelAPI Label objects kept in fields and read back through getters. One constructor call
 * builds one of two header groups, chosen by its boolean flag. The leading group holds entity,
 * account type, the enabled FAK segments and EBA attributes, and the two currency columns. The
 * trailing group holds account code, description, transaction currency, balance type and the
 * totals columns. Labels go left to right on one row from the starting column, only built labels
 * take a column, and labels not built stay null.
 */
package uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view;

import jxl.format.Colour;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WriteException;

import org.apache.commons.lang.StringUtils;

import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

/**
 * Plain holder for up to 35 header cells; after construction it computes nothing and does not add
 * the cells to a sheet itself.
 */
public class DetBalancesXlsLabels {
	
	/**
	 * Leading-group cells, built only when the constructor's flag is true; each segment cell is
	 * built only when the form enables that segment.
	 */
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
	
	/**
	 * Trailing-group cells, always built when the constructor's flag is false.
	 */
	private Label lAccountCode;
	private Label lAccountDesc;
	private Label lTranCurr;
	private Label lBalanceType;

	/**
	 * Base-amount total cells, built in the trailing group only when the form shows base-currency
	 * balances, using the yellow sub-header format.
	 */
	private Label lDailyAmtBase;
	private Label lMTDAmtBase;
	private Label lYTDAmtBase;
	private Label lLTDAmtBase;

	/**
	 * Local-amount total cells, built in the trailing group only when the form shows
	 * local-currency balances, using the green sub-header format.
	 */
	private Label lDailyAmtLocal;
	private Label lMTDAmtLocal;
	private Label lYTDAmtLocal;
	private Label lLTDAmtLocal;

	/**
	 * Transaction-amount total cells, always built in the trailing group with the ordinary
	 * ice-blue header format.
	 */
	private Label lDailyAmtTran;
	private Label lMTDAmtTran;
	private Label lYTDAmtTran;
	private Label lLTDAmtTran;

	/**
	 * Attribute cells of the leading group, each built only when the form enables that attribute.
	 */
	private Label lAttr1;
	private Label lAttr2;
	private Label lAttr3;
	private Label lAttr4;
	private Label lAttr5;

	
	/**
	 * Leaves every label null, so the setters are the only way to fill such an instance.
	 */
	public DetBalancesXlsLabels() {

	}
	
	/**
	 * col and row give the first cell; col is a local copy, so the caller's variable is unchanged
	 * and the next free column is not reported back. balForm is dereferenced in both modes and so
	 * must not be null, while balBean may be null. WriteException comes from setting the
	 * background colours of the cell formats.
	 */
	public DetBalancesXlsLabels(int col, int row, DetBalancesForm balForm, DetBalancesBean balBean, boolean initialLbls) throws WriteException{
		
		// One bold Arial 12 font is shared by the three formats below; they differ only in
		// background colour.
		WritableFont arial12font = new WritableFont(WritableFont.ARIAL,12,WritableFont.BOLD);
		WritableCellFormat arial12Headerformat = new WritableCellFormat(arial12font);
		WritableCellFormat arial12SubHeaderformat = new WritableCellFormat(arial12font);
		WritableCellFormat arial12SubHeaderformat2 = new WritableCellFormat(arial12font);
		
		String sTmpHdr;

		// Ice blue marks ordinary headers, very light yellow the base totals and light green the
		// local totals.
		arial12Headerformat.setBackground(Colour.ICE_BLUE);
		arial12SubHeaderformat.setBackground(Colour.VERY_LIGHT_YELLOW);
		arial12SubHeaderformat2.setBackground(Colour.LIGHT_GREEN);
		
		// True builds the leading group and false the trailing group, so one instance never holds
		// both. For example, starting at column 0 with segments 1 and 3 and attribute 2 enabled:
		// entity 0, account type 1, segment 1 at 2, segment 3 at 3, attribute 2 at 4, base
		// currency 5, local currency 6.
		if (initialLbls){
			//Legal Entity

			lEntity = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.legal.entity"), arial12Headerformat);			
			col = col + 1;
			
			// Entity and account type are unconditional, so they always take the first two columns
			// of the leading group.
			lAccountType= new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.account.type"), arial12Headerformat);
			col = col + 1;
			
			//FAK segment labels, preferring the names held in the bean
			if (balForm.isUseFakSegment1()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment1");
				// The bean's name replaces the resource text only when the bean exists and the
				// name is neither null nor empty. The same rule repeats for segments 2 to 10 and
				// for the five attributes.
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment1Name())) {
					sTmpHdr = balBean.getFakSegment1Name();
				}
				// col advances only inside the if, so a disabled segment leaves no blank column
				// and every later label shifts left by one.
				lSeg1 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment2()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment2");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment2Name())) {
					sTmpHdr = balBean.getFakSegment2Name();
				}
				lSeg2 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment3()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment3");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment3Name())) {
					sTmpHdr = balBean.getFakSegment3Name();
				}
				lSeg3 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment4()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment4");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment4Name())) {
					sTmpHdr = balBean.getFakSegment4Name();
				}
				lSeg4 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment5()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment5");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment5Name())) {
					sTmpHdr = balBean.getFakSegment5Name();
				}
				lSeg5 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment6()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment6");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment6Name())) {
					sTmpHdr = balBean.getFakSegment6Name();
				}
				lSeg6 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment7()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment7");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment7Name())) {
					sTmpHdr = balBean.getFakSegment7Name();
				}
				lSeg7 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment8()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment8");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment8Name())) {
					sTmpHdr = balBean.getFakSegment8Name();
				}
				lSeg8 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment9()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment9");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment9Name())) {
					sTmpHdr = balBean.getFakSegment9Name();
				}
				lSeg9 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			if (balForm.isUseFakSegment10()){
				sTmpHdr = MessageResourcesHelper.getMessage("label.sum.balances.search.fak.segment10");
				if (balBean != null && !StringUtils.isEmpty( balBean.getFakSegment10Name())) {
					sTmpHdr = balBean.getFakSegment10Name();
				}
				// Last of ten near-identical segment blocks; a change to the naming or column rule
				// has to be made in each of them and in the attribute blocks.
				lSeg10 = new Label(col,row, sTmpHdr, arial12Headerformat);
				col = col + 1;
			}
			
			// Attribute columns follow the last enabled segment. They read det.balances resource
			// keys where the segments read sum.balances ones.
			if (balForm.isUseEbaAttribute1()) {
				sTmpHdr = MessageResourcesHelper.getMessage("label.det.balances.search.ec.attribute1");
				if (balBean != null && !StringUtils.isEmpty( balBean.getEbaAttribute1Name())) {
					sTmpHdr = balBean.getEbaAttribute1Name();
				}
				lAttr1 = new Label(col, row, sTmpHdr, arial12Headerformat);
				col = col + 1;
				
			}
			if (balForm.isUseEbaAttribute2()) {
				sTmpHdr = MessageResourcesHelper.getMessage("label.det.balances.search.ec.attribute2");
				if (balBean != null && !StringUtils.isEmpty( balBean.getEbaAttribute2Name())) {
					sTmpHdr = balBean.getEbaAttribute2Name();
				}
				lAttr2 = new Label(col, row, sTmpHdr, arial12Headerformat);
				col = col + 1;
				
			}
			if (balForm.isUseEbaAttribute3()) {
				sTmpHdr = MessageResourcesHelper.getMessage("label.det.balances.search.ec.attribute3");
				if (balBean != null && !StringUtils.isEmpty( balBean.getEbaAttribute3Name())) {
					sTmpHdr = balBean.getEbaAttribute3Name();
				}
				lAttr3 = new Label(col, row,  sTmpHdr, arial12Headerformat);
				col = col + 1;
				
			}
			if (balForm.isUseEbaAttribute4()) {
				sTmpHdr = MessageResourcesHelper.getMessage("label.det.balances.search.ec.attribute4");
				if (balBean != null && !StringUtils.isEmpty( balBean.getEbaAttribute4Name())) {
					sTmpHdr = balBean.getEbaAttribute4Name();
				}
				lAttr4 = new Label(col, row, sTmpHdr, arial12Headerformat);
				col = col + 1;
				
			}
			if (balForm.isUseEbaAttribute5()) {
				sTmpHdr = MessageResourcesHelper.getMessage("label.det.balances.search.ec.attribute5");
				if (balBean != null && !StringUtils.isEmpty( balBean.getEbaAttribute5Name())) {
					sTmpHdr = balBean.getEbaAttribute5Name();
				}
				lAttr5 = new Label(col, row, sTmpHdr, arial12Headerformat);
				col = col + 1;
				
			}			
			
			//Base Currency
			lBaseCurr = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.base.currency"), arial12Headerformat);
			col = col + 1;
						
			//Local Currency
			
			lLocalCurr = new Label(col,row,  MessageResourcesHelper.getMessage("label.sum.balances.list.local.currency"), arial12Headerformat);
			col = col + 1;
			

		} else {
			//Account Code
			
			lAccountCode = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.account.code"), arial12Headerformat);
			// Account code, description, transaction currency, balance type and the four
			// transaction totals are always built here; from column 0 they take columns 0 to 7.
			col = col + 1;
									
			//Account Description
			
			lAccountDesc = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.account.description"), arial12Headerformat);
			col = col + 1;

			//Transaction Currency
			lTranCurr = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.transaction.currency"), arial12Headerformat);
			col = col + 1;
			
			//Balance Type
			lBalanceType = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.balance.type"), arial12Headerformat);
			col = col + 1;

			//Daily Total
			lDailyAmtTran = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.daily.total"), arial12Headerformat);
			col = col + 1;
								

			//MTD Total
			lMTDAmtTran = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.mtd.total"), arial12Headerformat);
			col = col + 1;

		
			//YTD Total
			lYTDAmtTran = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.ytd.total"), arial12Headerformat);
			col = col + 1;
								

			//LTD Total
			lLTDAmtTran = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.ltd.total"), arial12Headerformat);
			
			//Base Total
			if (balForm.isShowBalBaseCurr()){
				// col is not advanced after the transaction LTD label; each optional block
				// advances it on entry instead, so skipping a block leaves no gap. From column 0:
				// base totals take 8 to 11 and local totals 12 to 15, or 8 to 11 when base is
				// hidden. Moving these increments would leave blank or overlapping columns.
				col = col + 1;
				
				//Base Daily Total
				lDailyAmtBase =new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.base.daily.total"), arial12SubHeaderformat);
				col = col + 1;
									
	
				//Base MTD Total
				lMTDAmtBase = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.base.mtd.total"), arial12SubHeaderformat);
				col = col + 1;
									
	
				//Base YTD Total
				lYTDAmtBase =new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.base.ytd.total"), arial12SubHeaderformat);
				col = col + 1;
									
	
				//Base LTD Total
				lLTDAmtBase =new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.base.ltd.total"), arial12SubHeaderformat);
	
			}
			
			//Local Total
			if (balForm.isShowBalLocCurr()){
				// Same on-entry increment as the base block, written as col++, so local totals
				// start right after the last column built before them.
				col++;

				//Local Daily Total
				lDailyAmtLocal = new Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.local.daily.total"), arial12SubHeaderformat2);
				col = col + 1;
									
	
				//Local MTD Total
				lMTDAmtLocal = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.local.mtd.total"), arial12SubHeaderformat2);
				col = col + 1;
									
	
				//Local YTD Total
				lYTDAmtLocal = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.local.ytd.total"), arial12SubHeaderformat2);
				col = col + 1;
									
	
				//Local LTD Total
				lLTDAmtLocal = new  Label(col,row, MessageResourcesHelper.getMessage("label.sum.balances.list.local.ltd.total"), arial12SubHeaderformat2);
	
			}
			
		}
	
	}

	/**
	 * Getters return null for any label the constructor did not build for its mode and form flags.
	 * Setters replace a label without checking its column or row against the others.
	 */
	public Label getlEntity() {
		return lEntity;
	}

	public void setlEntity(Label lEntity) {
		this.lEntity = lEntity;
	}

	public Label getlAccountType() {
		return lAccountType;
	}

	public void setlAccountType(Label lAccountType) {
		this.lAccountType = lAccountType;
	}

	public Label getlSeg1() {
		return lSeg1;
	}

	public void setlSeg1(Label lSeg1) {
		this.lSeg1 = lSeg1;
	}

	public Label getlSeg2() {
		return lSeg2;
	}

	public void setlSeg2(Label lSeg2) {
		this.lSeg2 = lSeg2;
	}

	public Label getlSeg3() {
		return lSeg3;
	}

	public void setlSeg3(Label lSeg3) {
		this.lSeg3 = lSeg3;
	}

	public Label getlSeg4() {
		return lSeg4;
	}

	public void setlSeg4(Label lSeg4) {
		this.lSeg4 = lSeg4;
	}

	public Label getlSeg5() {
		return lSeg5;
	}

	public void setlSeg5(Label lSeg5) {
		this.lSeg5 = lSeg5;
	}

	public Label getlSeg6() {
		return lSeg6;
	}

	public void setlSeg6(Label lSeg6) {
		this.lSeg6 = lSeg6;
	}

	public Label getlSeg7() {
		return lSeg7;
	}

	public void setlSeg7(Label lSeg7) {
		this.lSeg7 = lSeg7;
	}

	public Label getlSeg8() {
		return lSeg8;
	}

	public void setlSeg8(Label lSeg8) {
		this.lSeg8 = lSeg8;
	}

	public Label getlSeg9() {
		return lSeg9;
	}

	public void setlSeg9(Label lSeg9) {
		this.lSeg9 = lSeg9;
	}

	public Label getlSeg10() {
		return lSeg10;
	}

	public void setlSeg10(Label lSeg10) {
		this.lSeg10 = lSeg10;
	}

	public Label getlBaseCurr() {
		return lBaseCurr;
	}

	public void setlBaseCurr(Label lBaseCurr) {
		this.lBaseCurr = lBaseCurr;
	}

	public Label getlLocalCurr() {
		return lLocalCurr;
	}

	public void setlLocalCurr(Label lLocalCurr) {
		this.lLocalCurr = lLocalCurr;
	}

	public Label getlAccountCode() {
		return lAccountCode;
	}

	public void setlAccountCode(Label lAccountCode) {
		this.lAccountCode = lAccountCode;
	}

	public Label getlAccountDesc() {
		return lAccountDesc;
	}

	public void setlAccountDesc(Label lAccountDesc) {
		this.lAccountDesc = lAccountDesc;
	}

	public Label getlTranCurr() {
		return lTranCurr;
	}

	public void setlTranCurr(Label lTranCurr) {
		this.lTranCurr = lTranCurr;
	}

	public Label getlBalanceType() {
		return lBalanceType;
	}

	public void setlBalanceType(Label lBalanceType) {
		this.lBalanceType = lBalanceType;
	}

	public Label getlDailyAmtBase() {
		return lDailyAmtBase;
	}

	public void setlDailyAmtBase(Label lDailyAmtBase) {
		this.lDailyAmtBase = lDailyAmtBase;
	}

	public Label getlMTDAmtBase() {
		return lMTDAmtBase;
	}

	public void setlMTDAmtBase(Label lMTDAmtBase) {
		this.lMTDAmtBase = lMTDAmtBase;
	}

	public Label getlYTDAmtBase() {
		return lYTDAmtBase;
	}

	public void setlYTDAmtBase(Label lYTDAmtBase) {
		this.lYTDAmtBase = lYTDAmtBase;
	}

	public Label getlLTDAmtBase() {
		return lLTDAmtBase;
	}

	public void setlLTDAmtBase(Label lLTDAmtBase) {
		this.lLTDAmtBase = lLTDAmtBase;
	}

	public Label getlDailyAmtLocal() {
		return lDailyAmtLocal;
	}

	public void setlDailyAmtLocal(Label lDailyAmtLocal) {
		this.lDailyAmtLocal = lDailyAmtLocal;
	}

	public Label getlMTDAmtLocal() {
		return lMTDAmtLocal;
	}

	public void setlMTDAmtLocal(Label lMTDAmtLocal) {
		this.lMTDAmtLocal = lMTDAmtLocal;
	}

	public Label getlYTDAmtLocal() {
		return lYTDAmtLocal;
	}

	public void setlYTDAmtLocal(Label lYTDAmtLocal) {
		this.lYTDAmtLocal = lYTDAmtLocal;
	}

	public Label getlLTDAmtLocal() {
		return lLTDAmtLocal;
	}

	public void setlLTDAmtLocal(Label lLTDAmtLocal) {
		this.lLTDAmtLocal = lLTDAmtLocal;
	}

	public Label getlDailyAmtTran() {
		return lDailyAmtTran;
	}

	public void setlDailyAmtTran(Label lDailyAmtTran) {
		this.lDailyAmtTran = lDailyAmtTran;
	}

	public Label getlMTDAmtTran() {
		return lMTDAmtTran;
	}

	public void setlMTDAmtTran(Label lMTDAmtTran) {
		this.lMTDAmtTran = lMTDAmtTran;
	}

	public Label getlYTDAmtTran() {
		return lYTDAmtTran;
	}

	public void setlYTDAmtTran(Label lYTDAmtTran) {
		this.lYTDAmtTran = lYTDAmtTran;
	}

	public Label getlLTDAmtTran() {
		return lLTDAmtTran;
	}

	public void setlLTDAmtTran(Label lLTDAmtTran) {
		this.lLTDAmtTran = lLTDAmtTran;
	}

	public Label getlAttr1() {
		return lAttr1;
	}

	public void setlAttr1(Label lAttr1) {
		this.lAttr1 = lAttr1;
	}

	public Label getlAttr2() {
		return lAttr2;
	}

	public void setlAttr2(Label lAttr2) {
		this.lAttr2 = lAttr2;
	}

	public Label getlAttr3() {
		return lAttr3;
	}

	public void setlAttr3(Label lAttr3) {
		this.lAttr3 = lAttr3;
	}

	public Label getlAttr4() {
		return lAttr4;
	}

	public void setlAttr4(Label lAttr4) {
		this.lAttr4 = lAttr4;
	}

	public Label getlAttr5() {
		return lAttr5;
	}

	public void setlAttr5(Label lAttr5) {
		this.lAttr5 = lAttr5;
	}
	
}

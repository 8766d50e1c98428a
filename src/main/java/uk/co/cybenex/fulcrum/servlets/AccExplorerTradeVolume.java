/*
 * Renders a "Trade Volume" dial gauge as a 380x380 PNG written straight to the HTTP response.
 * doGet takes a GaugesBean from the session through an inherited helper. If the gauge is enabled,
 * it builds the dial with lTDPlot (four needles: Daily, MTD, YTD, LTD) or nonLTDPlot (two needles:
 * previous and current), then adds the frame, background, cap and title. Otherwise it writes an
 * empty pie chart that shows a no-data message. Both dial builders work the same way: they take a
 * scale pattern and an upper bound from the largest value, turn each volume into a dataset with
 * that same pattern, and use one formatter ending in the pattern for tick labels and value boxes.
 */
package uk.co.cybenex.fulcrum.servlets;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Point;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PiePlot;
import org.jfree.chart.plot.dial.DialBackground;
import org.jfree.chart.plot.dial.DialCap;
import org.jfree.chart.plot.dial.DialPlot;
import org.jfree.chart.plot.dial.DialPointer;
import org.jfree.chart.plot.dial.DialTextAnnotation;
import org.jfree.chart.plot.dial.DialValueIndicator;
import org.jfree.chart.plot.dial.StandardDialFrame;
import org.jfree.chart.plot.dial.StandardDialScale;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.general.DefaultValueDataset;
import org.jfree.ui.GradientPaintTransformType;
import org.jfree.ui.StandardGradientPaintTransformer;

import uk.co.cybenex.fulcrum.modules.fdr.sdr.accountingexplorer.view.GaugesBean;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;

public class AccExplorerTradeVolume extends AccExplorerPlot
{
	/**
	 * @param gaugesBean - GaugesBean data
	 * @return Long which is maximum of all values
	 */
	private Long findMaximum(GaugesBean gaugesBean)
	{
		// Compares the values in pairs and keeps the larger of each pair. For example, Daily 5,
		// MTD 40, YTD 300 and LTD 120 give max(max(5,40), max(300,120)) = 300.
		Long maxLong = Math.max(Math.max(gaugesBean.getDailyTradeVolmue(), gaugesBean.getMtdTradeVolmue()), 
							Math.max(gaugesBean.getYtdTradeVolmue(), gaugesBean.getLtdTradeVolmue()));
		return maxLong;
	}
    
	/**
	 * @param gaugesBean - GaugesBean data
	 * @return DialPlot Dial plot
	 */
	private DialPlot lTDPlot(GaugesBean gaugesBean)
	{
    	String scalePattern="";
    	NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
    	BasicStroke bStrokeValueIndicator = new BasicStroke(2);
    	
    	DialPlot plot = new DialPlot();
    	
    	DefaultValueDataset dataset1 = new DefaultValueDataset();
    	DefaultValueDataset dataset2 = new DefaultValueDataset();
    	DefaultValueDataset dataset3 = new DefaultValueDataset();
    	DefaultValueDataset dataset4 = new DefaultValueDataset();
    	
    	DialTextAnnotation annotation1 = new DialTextAnnotation("");
    	DialTextAnnotation annotation2 = new DialTextAnnotation("");
    	DialTextAnnotation annotation3 = new DialTextAnnotation("");
    	DialTextAnnotation annotation4 = new DialTextAnnotation("");
    	
    	// The labels stay empty unless the type is "LTD". doGet calls this method only in that
    	// case, so on that path all four labels are set.
    	if (gaugesBean.getGaugeType().equals("LTD"))
        {
        	annotation1.setLabel("Daily");
        	annotation2.setLabel("MTD");
        	annotation3.setLabel("YTD");
        	annotation4.setLabel("LTD");
        }
    	
    		// The pattern and the upper bound both come from the largest of the four volumes, so
    		// every needle fits on the one shared scale.
    		scalePattern = findScalePattern(findMaximum(gaugesBean));
    		double upperBound =  findModifiedScale(findMaximum(gaugesBean), scalePattern);
    		// The scale always starts at zero.
    		double lowerBound = 0;
    	
			//set the datasets
    		dataset1 = getModifiedDataset(scalePattern, gaugesBean.getDailyTradeVolmue());
			// Each value goes through the same pattern as the scale, so the needle positions are
			// in the scale's units.
			dataset2 = getModifiedDataset(scalePattern, gaugesBean.getMtdTradeVolmue());
			dataset3 = getModifiedDataset(scalePattern, gaugesBean.getYtdTradeVolmue());
			dataset4 = getModifiedDataset(scalePattern, gaugesBean.getLtdTradeVolmue());
			
			// The dataset indices 0 to 3 (Daily, MTD, YTD, LTD) are the keys that the scale
			// mapping, pointers and value indicators below refer to.
			plot.setDataset(0,dataset1);
			plot.setDataset(1,dataset2);
			plot.setDataset(2,dataset3);
			plot.setDataset(3,dataset4);
    	               	    	   
	    	// Numbers are shown with thousands grouping and up to four decimals, followed by a
	    	// space and the pattern text. For example, 1234.5 is shown as "1,234.5 " plus the
	    	// pattern.
	    	DecimalFormat formatter = new DecimalFormat("#,###.#### " + scalePattern);
	    	// Angles are in degrees, and negative values turn clockwise from three o'clock.
	    	// Starting at -140 and sweeping -260 runs from lower left over the top to -400 (lower
	    	// right), leaving a 100-degree gap at the bottom.
	    	double startAngle = -140 ;
	    	double extent = -260;
	    	// Splitting the upper bound into tenths gives ten major intervals. For example, an
	    	// upper bound of 500 gives labelled ticks at 0, 50, …, 500.
	    	double majorTickIncrement = (upperBound / (10)) ;  // will have 10 main intervals
	    	int minorTickCount = 10;
	    	
	    	StandardDialScale scale = new StandardDialScale(lowerBound , upperBound, startAngle, 
	    																						extent, majorTickIncrement, minorTickCount);
	    	scale.setFirstTickLabelVisible(true);
	    	scale.setTickRadius(.92);
	    	scale.setTickLabelOffset(.15);
	    	scale.setTickLabelFont(new Font("Dialog", Font.PLAIN, 10));
	    	scale.setMajorTickPaint(Color.white);
	    	scale.setMinorTickPaint(Color.white);
	    	scale.setTickLabelFormatter(formatter);	
	    	
	    	plot.addScale(0, scale);
	    	
	    	// All four datasets are tied to scale 0, so they share one range and one set of
	    	// labels.
	    	plot.mapDatasetToScale(0,0);
			plot.mapDatasetToScale(1,0);
			plot.mapDatasetToScale(2,0);
			plot.mapDatasetToScale(3,0);
			
			// The constructor argument is the dataset index. Layers are drawn in the order they
			// are added, and the widths shrink from 0.05 to 0.02, so each later needle sits on top
			// of the wider ones and stays visible where they overlap.
			DialPointer.Pointer needle1 = new DialPointer.Pointer(0);
			needle1.setFillPaint(new java.awt.Color(180, 224, 253));
			needle1.setOutlinePaint(new java.awt.Color(180, 224, 253));
			needle1.setWidthRadius(0.05);
			needle1.setRadius(0.70);
			plot.addLayer(needle1);
			
			DialPointer.Pointer needle2 = new DialPointer.Pointer(1);
			needle2.setFillPaint(new java.awt.Color(77, 123, 227));
			needle2.setOutlinePaint(new java.awt.Color(77, 123, 227));
			needle2.setWidthRadius(0.04);
			needle2.setRadius(0.70);
			plot.addLayer(needle2);
			
			DialPointer.Pointer needle3 = new DialPointer.Pointer(2);
			needle3.setFillPaint(new java.awt.Color(178, 178, 178));
			needle3.setOutlinePaint(new java.awt.Color(178, 178, 178));
			needle3.setWidthRadius(0.03);
			needle3.setRadius(0.70);
			plot.addLayer(needle3);
			
			DialPointer.Pointer needle4 = new DialPointer.Pointer(3);
			needle4.setFillPaint(new java.awt.Color(255, 255, 255));
			needle4.setOutlinePaint(new java.awt.Color(255, 255, 255));
			needle4.setWidthRadius(0.02);
			needle4.setRadius(0.70);
			plot.addLayer(needle4);
			
			// The four value boxes sit at radii .35, .50, .65 and .80 along angles near -85
			// degrees, which stacks them in a column below the centre. TEMPLATE_VALUE sets the
			// width of each box, so the boxes do not resize with the value.
			DialValueIndicator dvi1 = new DialValueIndicator( 0 );
			dvi1.setFont(new Font ("Value Indicator", Font.BOLD, 12));
			dvi1.setBackgroundPaint(new Color(50, 50, 50));
			dvi1.setOutlinePaint(new Color(180, 224, 253));
			dvi1.setPaint(Color.white);
			dvi1.setOutlineStroke(bStrokeValueIndicator);
			dvi1.setRadius(.35);
			dvi1.setAngle(-84);
			dvi1.setNumberFormat(formatter);
			dvi1.setTemplateValue(TEMPLATE_VALUE);
			plot.addLayer(dvi1);
			
			// The label's colour matches the outline of its needle and value box, which links the
			// text to the needle it names. The label angles (-132 to -109) put the names to the
			// left of the value column.
			annotation1.setFont(new Font("Dialog", Font.BOLD, 10));
			annotation1.setPaint(new Color(180, 224, 253));
			annotation1.setRadius(.42);
			annotation1.setAngle(-132);
			plot.addLayer(annotation1);
			
		    DialValueIndicator dvi2 = new DialValueIndicator( 1 );
			dvi2.setFont(new Font ("Value Indicator", Font.BOLD, 12));
			dvi2.setBackgroundPaint(new Color(50, 50, 50));
			dvi2.setOutlinePaint(new Color(77, 123, 227));
			dvi2.setPaint(Color.white);
			dvi2.setOutlineStroke(bStrokeValueIndicator);
			dvi2.setRadius(.50);
			dvi2.setAngle(-85.5);
			dvi2.setNumberFormat(formatter);
			dvi2.setTemplateValue(TEMPLATE_VALUE);
			plot.addLayer(dvi2);
			
			annotation2.setFont(new Font("Dialog", Font.BOLD, 10));
			annotation2.setPaint(new Color(77, 123, 227));
			annotation2.setRadius(.54);
			annotation2.setAngle(-119);
			plot.addLayer(annotation2);
			
			DialValueIndicator dvi3 = new DialValueIndicator( 2 );
			dvi3.setFont(new Font ("Value Indicator", Font.BOLD, 12));
			dvi3.setBackgroundPaint(new Color(50, 50, 50));
			dvi3.setOutlinePaint(new Color(178, 178, 178));
			dvi3.setPaint(Color.white);
			dvi3.setOutlineStroke(bStrokeValueIndicator);
			dvi3.setRadius(.65);
			dvi3.setAngle(-86.5);
			dvi3.setNumberFormat(formatter);
			dvi3.setTemplateValue(TEMPLATE_VALUE);
			plot.addLayer(dvi3);
			
			annotation3.setFont(new Font("Dialog", Font.BOLD, 10));
			annotation3.setPaint(new Color(178, 178, 178));
			annotation3.setRadius(.66);
			annotation3.setAngle(-114);
			plot.addLayer(annotation3);
			
			DialValueIndicator dvi4 = new DialValueIndicator( 3 );
			dvi4.setFont(new Font ("Value Indicator", Font.BOLD, 12));
			dvi4.setBackgroundPaint(new Color(50, 50, 50));
			dvi4.setOutlinePaint(new Color(255, 255, 255));
			dvi4.setPaint(Color.white);
			dvi4.setOutlineStroke(bStrokeValueIndicator);
			dvi4.setRadius(.80);
			dvi4.setAngle(-87);
			dvi4.setNumberFormat(formatter);
			dvi4.setTemplateValue(TEMPLATE_VALUE);
			plot.addLayer(dvi4);
			
			annotation4.setFont(new Font("Dialog", Font.BOLD, 10));
			annotation4.setPaint(new Color(255, 255, 255));
			annotation4.setRadius(.80);
			annotation4.setAngle(-109);
			plot.addLayer(annotation4);
    	
    	return plot;
	}
	
	/**
	 * @param gaugesBean - GaugesBean data
	 * @return DialPlot - Dials plot
	 */
	private DialPlot nonLTDPlot(GaugesBean gaugesBean)
	{
		String scalePattern="";
		NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
    	BasicStroke bStrokeValueIndicator = new BasicStroke(2);
		
		DialPlot plot = new DialPlot();
    	
    	DefaultValueDataset dataset1 = new DefaultValueDataset();
    	DefaultValueDataset dataset2 = new DefaultValueDataset();
    	
    	DialTextAnnotation annotation1 = new DialTextAnnotation("");
    	DialTextAnnotation annotation2 = new DialTextAnnotation("");

    	// Taking absolute values means a negative volume still sizes the scale by its magnitude,
    	// while the lower bound stays at zero.
    	scalePattern = findScalePattern(Math.max(Math.abs(gaugesBean.getPreviousTradeVolmue()) ,
    			 														 Math.abs(gaugesBean.getCurrentTradeVolmue())));
	    double upperBound =  findModifiedScale(Math.max(Math.abs(gaugesBean.getPreviousTradeVolmue()) ,
    															      Math.abs(gaugesBean.getCurrentTradeVolmue())), scalePattern);
		double lowerBound = 0;
	    	
			//set the datasets
			dataset1 = getModifiedDataset(scalePattern, gaugesBean.getPreviousTradeVolmue());
			dataset2 = getModifiedDataset(scalePattern, gaugesBean.getCurrentTradeVolmue());
			plot.setDataset(0,dataset1);
			plot.setDataset(1,dataset2);
	    		
	    	DecimalFormat formatter = new DecimalFormat("#,###.#### " + scalePattern);
	    	double startAngle = -140 ;
	    	double extent = -260;
	    	// Twice a tenth gives five major intervals instead of ten. For example, an upper bound
	    	// of 1000 gives ticks at 0, 200, …, 1000.
	    	double majorTickIncrement = (2 * upperBound / (10)) ;
	    	int minorTickCount = 10;
	    	
	    	StandardDialScale scale = new StandardDialScale(lowerBound , upperBound, startAngle, 
	    																						extent, majorTickIncrement, minorTickCount);
	    	scale.setFirstTickLabelVisible(true);
	    	scale.setTickRadius(.92);
	    	scale.setTickLabelOffset(.15);
	    	scale.setTickLabelFont(new Font("Dialog", Font.PLAIN, 10));
	    	scale.setMajorTickPaint(Color.white);
	    	scale.setMinorTickPaint(Color.white);
	    	scale.setTickLabelFormatter(formatter);	    	
	    	
	    	plot.addScale(0, scale);		
			
			// Dataset 0 (previous volume) gets the wider needle and is added first, so the
			// narrower current-volume needle is drawn over it.
			DialPointer.Pointer needle2 = new DialPointer.Pointer(0);
			needle2.setFillPaint(new java.awt.Color(77, 123, 227));
			needle2.setOutlinePaint(new java.awt.Color(77, 123, 227));
			needle2.setWidthRadius(0.05);
			needle2.setRadius(0.70);
			plot.addLayer(needle2);
			
			plot.mapDatasetToScale(1,0);
			
			DialPointer.Pointer needle = new DialPointer.Pointer(1);
			needle.setFillPaint(new java.awt.Color(180, 224, 253));
			needle.setOutlinePaint(new java.awt.Color(180, 224, 253));
			needle.setWidthRadius(0.04);
			needle.setRadius(0.70);
			plot.addLayer(needle);
			
		    // The previous value's box sits farther out (.80) than the current value's box (.65),
		    // so the two do not overlap.
		    DialValueIndicator dvi = new DialValueIndicator( 0 );
			dvi.setFont(new Font ("Value Indicator", Font.BOLD, 12));
			dvi.setBackgroundPaint(new Color(50, 50, 50));
			dvi.setOutlinePaint(new Color(77, 123, 227));
			dvi.setPaint(Color.white);
			dvi.setOutlineStroke(bStrokeValueIndicator);
			dvi.setRadius(.80);
			dvi.setAngle(-87);
			dvi.setNumberFormat(formatter);
			dvi.setTemplateValue(TEMPLATE_VALUE);
			plot.addLayer(dvi);
			
			// A date label is set only for a non-null, non-empty date. Otherwise the annotation
			// keeps its empty text, and the layer draws nothing readable.
			if(gaugesBean.getCurrLabelDate() != null && !"".equals(gaugesBean.getCurrLabelDate())){
				annotation1.setLabel(ApplicationUtils.formatDate(gaugesBean.getCurrLabelDate(), "dd-MMM-yyyy"));
			}
			
			if(gaugesBean.getPrevLabelDate() != null && !"".equals(gaugesBean.getPrevLabelDate())){
				annotation2.setLabel(ApplicationUtils.formatDate(gaugesBean.getPrevLabelDate(), "dd-MMM-yyyy"));
			}
			
			// The current-date label uses the same colour as the dataset 1 needle and its value
			// box, and the previous-date label below matches dataset 0.
			annotation1.setFont(new Font("Dialog", Font.BOLD, 10));
			annotation1.setPaint(new Color(180, 224, 253));
			annotation1.setRadius(.70);
			annotation1.setAngle(-118);
			plot.addLayer(annotation1);
			
			DialValueIndicator dvi2 = new DialValueIndicator( 1 );
			dvi2.setFont(new Font ("Value Indicator", Font.BOLD, 12));
			dvi2.setBackgroundPaint(new Color(50, 50, 50));
			dvi2.setOutlinePaint(new Color(180, 224, 253));
			dvi2.setPaint(Color.white);
			dvi2.setOutlineStroke(bStrokeValueIndicator);
			dvi2.setRadius(.65);
			dvi2.setAngle(-86.5);
			dvi2.setNumberFormat(formatter);
			dvi2.setTemplateValue(TEMPLATE_VALUE);
			plot.addLayer(dvi2);
			
			annotation2.setFont(new Font("Dialog", Font.BOLD, 10));
			annotation2.setPaint(new Color(77, 123, 227));
			annotation2.setRadius(.83);
			annotation2.setAngle(-113);
			plot.addLayer(annotation2);
		
		return plot;
	}
	
	
	/**
	 * Writes the PNG straight to the response stream. Any exception is printed to stderr and, if
	 * the response is not yet committed, answered with a server error status. The stream is closed
	 * in every case.
	 */
	public void doGet(HttpServletRequest request,HttpServletResponse response) throws IOException {
        		
        // The stream is taken before the try block so that the finally block can close it
        // whichever branch runs.
        OutputStream out = response.getOutputStream();
    	
    	try{
    		
    		GaugesBean gaugesBean = new GaugesBean();
    		// The empty bean created above is replaced at once by the one from the session.
    		gaugesBean = getGaugeBeanFromSession(request);
    		
    		BasicStroke bStroke = new BasicStroke(1);
    		
    		// These gradients are used below: gp for the dial background, gp1 for the frame, and
    		// gp2 for the centre cap.
    		GradientPaint gp = new GradientPaint(new Point(150, 0), new Color(140, 140, 140), new Point(250, 0), new Color(38, 38, 38));
        	GradientPaint gp1 = new GradientPaint(new Point(150, 0), new Color(210, 210, 210), new Point(250, 0), new Color(104, 104, 104));
            GradientPaint gp2 = new GradientPaint(new Point(70, 0), new Color(178, 178, 178), new Point(250, 0), new Color(107, 107, 107));
    		
    		// When the gauge is turned off, a placeholder chart is drawn, so the image request
    		// still receives a PNG.
    		if(gaugesBean.isShowTradeVolumeGauge()){
    		
    			DialPlot plot = new DialPlot();
		    	        	    	
		    	if (gaugesBean.getGaugeType().equals("LTD")){
		    		plot = lTDPlot(gaugesBean);
		    	}else {
		    		plot = nonLTDPlot(gaugesBean);
		    	}
		    	
		    	// A view of (0, 0, 1, 1) shows the whole dial, not a cropped part of it.
		    	plot.setView(0, 0, 1, 1); 
				      	
		        StandardDialFrame dialFrame = new StandardDialFrame();
		        dialFrame.setStroke(bStroke);
		        dialFrame.setBackgroundPaint(gp1);
		        dialFrame.setForegroundPaint(new Color(131, 131, 131));
		        plot.setDialFrame(dialFrame);
		        
		        DialBackground db = new DialBackground(gp);
		        db.setGradientPaintTransformer(new StandardGradientPaintTransformer(GradientPaintTransformType.VERTICAL));
		        plot.setBackground(db);
		
		        DialCap cap = new DialCap();
		        cap.setRadius(0.08);
		        cap.setFillPaint(gp2);
		        cap.setOutlinePaint(gp2);
		        plot.setCap(cap);
		        
		        TextTitle tt = new TextTitle();
		        tt.setFont(new Font("Dialog", Font.BOLD, 14));
		    	tt.setText("Trade Volume");
		    	
		    	
		    	JFreeChart chart = new JFreeChart(plot);
		    	chart.setTitle(tt);
		    	// A fully transparent chart background together with a zero background-image alpha
		    	// lets the PNG blend into the page behind it.
		    	chart.setBackgroundPaint(new Color(255, 255, 255, 0));
		    	chart.setBackgroundImageAlpha(0.0f);
		    	chart.setAntiAlias(true);
		    	chart.setTextAntiAlias(true);
		    	
		    	// The content type is set before any bytes are written, because headers cannot
		    	// change once the response is committed.
		    	response.setContentType("image/png");
		    	ChartUtilities.writeChartAsPNG(out,chart,380,380);
    		
    		}else{
    		
    			
    			// This pie plot has no dataset, so only its no-data message and the title are
    			// drawn.
    			PiePlot plot = new PiePlot();
    			plot.setNoDataMessage("Can not display data when account is specified ");
    
    			JFreeChart chart = new JFreeChart(plot);

    			TextTitle tt = new TextTitle();
    			tt.setFont(new Font("Dialog", Font.BOLD, 14));
    			tt.setPaint(new Color(44,52,77));
    			tt.setText("Trade Volume");
    			chart.setTitle(tt);
    			response.setContentType("image/png");
    			chart.setAntiAlias(true);
    			chart.setTextAntiAlias(true);
    			chart.setBackgroundPaint(new Color(255, 255, 255, 0));
    			chart.setBackgroundImageAlpha(0.0f);
    			ChartUtilities.writeChartAsPNG(out,chart,380,380);
    			out.flush();
    		}
    	
    	}catch(Exception e) {
	      // If part of the PNG has already been sent, the status cannot change, so the error
	      // status is sent only while the response is uncommitted.
	      System.err.println(e.toString());
	      if (!response.isCommitted()) {
	          response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
	      }
		}finally {
		    out.close();
		}
	}
	
}

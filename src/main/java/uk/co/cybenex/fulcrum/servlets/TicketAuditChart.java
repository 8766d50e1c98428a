/*
 * Produces a PNG stacked bar chart of ticket audit counts per business date, read from the session
 * attribute "ticketAudit". doGet loads the audit list, and createDataset lays it out as three rows
 * of counts against one column per formatted date. createChart builds a vertical stacked bar
 * chart. formatChart then swaps in new domain and range axes and sets colours and bar width, so it
 * must run after createChart. Nothing is stored on the servlet, and every GET redraws from the
 * session.
 */
package uk.co.cybenex.fulcrum.servlets;

import java.awt.Color;
import java.awt.Font;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.CategoryAxis;
import org.jfree.chart.axis.CategoryLabelPositions;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.CategoryPlot;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.category.BarRenderer;
import org.jfree.chart.title.TextTitle;
import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;

import uk.co.cybenex.fulcrum.core.exceptions.FDRSystemException;
import uk.co.cybenex.fulcrum.core.exceptions.SDRException;
import uk.co.cybenex.fulcrum.core.forms.FDRBaseActionForm;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketAuditBean;
import uk.co.cybenex.fulcrum.modules.fdr.sdr.ticketaudit.view.TicketsAuditListForm;
import uk.co.cybenex.fulcrum.util.ApplicationUtils;
import uk.co.cybenex.fulcrum.util.Globals;
import uk.co.cybenex.fulcrum.util.MessageResourcesHelper;

public class TicketAuditChart extends HttpServlet
implements Globals
{
   private static final long serialVersionUID =  1000000051L;

   /**
    * If the attribute is missing or an empty string, a new, unfilled form is kept, and its list is
    * returned instead of stored audits. Any other attribute type fails the cast with
    * ClassCastException.
    */
   protected List<TicketAuditBean> getTicketAuditFromSession(HttpServletRequest request ) throws FDRSystemException, SDRException
   {
      TicketsAuditListForm auditListForm = new TicketsAuditListForm();

      if ( request.getSession().getAttribute( "ticketAudit" ) != null && ! "".equals( request.getSession().getAttribute( "ticketAudit" ) ) )
      {
         auditListForm = (TicketsAuditListForm) request.getSession().getAttribute( "ticketAudit" );
      }

      return auditListForm.getTicketsAuditBeansList();
   }

   /*
    *  Creates a dataset
    */
   private CategoryDataset createDataset( List<TicketAuditBean> ticketAuditList )
   {
      double[][] data;
      // Rows are fails, fixed and unresolved, in that order, and each audit fills one column index
      // in all three rows. An empty list gives zero columns and an empty dataset.
      data = new double[ 3 ][ ticketAuditList.size() ];
      String[] columnKeys = new String[ ticketAuditList.size() ];
      String[] rowKeys = { MessageResourcesHelper.getMessage( "ticket.audit.chart.fails.series" ) ,
                           MessageResourcesHelper.getMessage( "ticket.audit.chart.fixed.series" ) ,
                           MessageResourcesHelper.getMessage( "ticket.audit.chart.unresolved.series" ) };

      for ( int i = 0 ; i < ticketAuditList.size() ; i++ )
      {
         data[ 0 ][ i ] = ticketAuditList.get( i ).getRecFails();
         data[ 1 ][ i ] = ticketAuditList.get( i ).getFixed();
         data[ 2 ][ i ] = ticketAuditList.get( i ).getUnresolved();

         // Columns are keyed by the formatted business date. Audits whose dates format to the same
         // string share one column, and setValue leaves the later audit's counts there.
         columnKeys[i] = ApplicationUtils.dateToStringWithStandardFormatNew( ticketAuditList.get( i ).getBusinessDate() );
      }

      DefaultCategoryDataset dataset = new DefaultCategoryDataset();
      // The grid is copied cell by cell into the dataset. The row order sets series 0, 1 and 2 for
      // the colours in formatChart.
      for ( int r = 0 ; r < rowKeys.length ; r++ )
      {
         for ( int c = 0 ; c < columnKeys.length ; c++ )
         {
            dataset.setValue( data[ r ][ c ], rowKeys[ r ], columnKeys[ c ] );
         }
      }
      return dataset;
   }

   /*
    *  Create chart
    */
   private JFreeChart createChart( CategoryDataset dataset )
   {
      // The "Dates" and "fixed,fails,unresolved" labels never show, because formatChart replaces
      // both axes with new ones labelled from message resources.
      JFreeChart chart = ChartFactory.createStackedBarChart(  MessageResourcesHelper.getMessage( "ticket.audit.chart.title" ) ,
                                                              "Dates" ,
                                                              "fixed,fails,unresolved" ,
                                                              dataset ,
                                                              PlotOrientation.VERTICAL ,
                                                              true ,               // Show legend
                                                              true ,  // Show tooltip
                                                              false );             //  Url

      // The factory title is replaced by one with the same text in bold 14-point Dialog.
      TextTitle tt = new TextTitle();
      tt.setFont( new Font( "Dialog" , Font.BOLD , 14 ));
      tt.setText( MessageResourcesHelper.getMessage( "ticket.audit.chart.title" ));

      chart.setTitle( tt );


      return chart;
   }

   private void formatChart( JFreeChart chart )
   {
      //  Set domain (horizontal) axis
      CategoryAxis domainAxis = new CategoryAxis( MessageResourcesHelper.getMessage( "ticket.audit.chart.range.axis.name" ) );
      NumberAxis   rangeAxis  = new NumberAxis(MessageResourcesHelper.getMessage("ticket.audit.chart.domain.axis.name"));

      chart.setBackgroundPaint( Color.white );
      // The later paint replaces white with light pink, and doGet overrides it again.
      chart.setBackgroundPaint( new Color( 249 , 231 , 236 ) );

      domainAxis.setTickLabelFont( new Font( "Dialog" , Font.PLAIN , 10 ));
      rangeAxis.setLabelPaint( new Color( 115 , 159 , 70 ) );

      domainAxis.setTickLabelFont( new Font( "Dialog", Font.PLAIN , 10 ) );
      // Date labels are rotated upward 45 degrees so long dates fit side by side.
      domainAxis.setCategoryLabelPositions( CategoryLabelPositions.UP_45 );

      CategoryPlot plot = chart.getCategoryPlot();

      // Set plot colour and background colour
      plot.setBackgroundPaint( new Color( 245 , 245 , 252 ) );

      // Counts show as whole numbers with thousands separators, so 12345 shows as 12,345. Integer
      // tick units keep fractional ticks such as 2.5 off the axis.
      DecimalFormat formatter = new DecimalFormat( "#,###" );
      rangeAxis.setNumberFormatOverride( formatter );
      rangeAxis.setStandardTickUnits( NumberAxis.createIntegerTickUnits());

      plot.setRangeAxis( rangeAxis );
      plot.setDomainAxis( domainAxis );

      // Set series colours
      plot.getRenderer().setSeriesPaint( 0 , new Color( 180 , 5 , 35 ) );
      plot.getRenderer().setSeriesPaint( 1 , new Color( 0 , 128 , 0 ) );
      plot.getRenderer().setSeriesPaint( 2 , new Color( 77 , 123 , 227 ) );

      BarRenderer renderer = (BarRenderer) plot.getRenderer();
      // The cast works because the stacked bar renderer is a BarRenderer. Casting to double makes
      // the division floating point, since with integer operands 1/20 would be 0. If
      // maxRowsPerPage were 20, each bar would take at most 5% of the axis length.
      renderer.setMaximumBarWidth( 1 / (double) FDRBaseActionForm.maxRowsPerPage );
   }

   public void doGet( HttpServletRequest request , HttpServletResponse response ) throws IOException
   {
      List<TicketAuditBean> ticketAuditBeans = new ArrayList<TicketAuditBean>();

      try
      {
         ticketAuditBeans = getTicketAuditFromSession( request );
      }
      catch ( SDRException e )
      {
         // Errors are only printed, and the chart is still drawn, from the empty list.
         e.printStackTrace();
      }
      catch ( FDRSystemException e )
      {
         e.printStackTrace();
      }

      OutputStream out = response.getOutputStream();

      final JFreeChart chart;
      final CategoryPlot plot = null;
      CategoryDataset dataset = createDataset( ticketAuditBeans );
      chart = createChart( dataset );
      formatChart( chart );

      // Set chart background colour
      java.awt.Color bgColour = java.awt.Color.white;
      // The last paint wins, so the PNG background ends up white.
      chart.setBackgroundPaint( new Color( 255, 255, 255, 0 ) );
      chart.setBackgroundImageAlpha( 0.0f );
      chart.setBackgroundPaint( bgColour );

      // The content type is set before the image bytes are written so the header goes out first.
      response.setContentType( "image/png" );

      // Renders 1000 by 380 pixels into the response stream.
      ChartUtilities.writeChartAsPNG( out, chart, 1000, 380 );

   }
}

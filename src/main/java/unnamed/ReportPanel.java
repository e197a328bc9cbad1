package unnamed;

import com.jgoodies.forms.builder.DefaultFormBuilder;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;
import com.jidesoft.grid.SortableTable;
import com.jidesoft.grid.SortableTableModel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.table.TableModel;

/**
 * Provides the template for an entire report catalog panel: a report selector,
 * an editable report title, the options panel of the selected report and a
 * preview table.
 *
 */
public abstract class ReportPanel extends JPanel
{
   // used to keep track of whether a report generation is currently showing.
   private int generated = 0;

   private JPanel hiddenPanel;

   // button used to print() the current report
   JButton printButton;

   // button used to generate a report
   JButton generateButton = new JButton();

   // button used to email the current report
   JButton emailButton;

   // the combo box used to choose a report
   private OpaqueComboBox reportCombo;

   // the table that previews the generated report
   private SortableTable reportTable;

   // where the report title is displayed and edited
   private JTextField titleField = new JTextField();

   private ImagePanel3 titleBar = new ImagePanel3();

   // Holder panel for the title bar and the table.
   private JPanel tableHolder = new JPanel(new BorderLayout(0, 0));

   // stores the card layout of the panels
   private CardLayout cardLayout = null;

   // stores the card panels
   private JPanel cardPanel = new JPanel();

   // stores the current report name
   private String reportTitle = this.getName();


   // the report views offered in the report combo box
   public abstract Object[] getReportViews();


   // creates the report views; called from the constructor
   public abstract void createReportViews();


   // maps each report name to the options panel of that report
   public abstract Hashtable getReportPanels();


   public ReportPanel()
   {
      this(true);
   }


   /**
    * createReportViews is called here, before the subclass's own field initialisers run;
    * subclasses must not rely on initialised fields inside it.
    */
   public ReportPanel(boolean selectableReportView)
   {
      reportTable = new SortableTable();
      configureTable(reportTable);
      
      reportTable.getTableHeader().setReorderingAllowed(false);
      setLayout(new BorderLayout(0, 0));
      // Views must exist before createContentPanel, which asks for the report views and their
      // panels.
      createReportViews();

      if (selectableReportView == true)
      {
         add(createContentPanel(selectableReportView), BorderLayout.NORTH);
      }
      else 
      {
         add(createContentPanel(selectableReportView));
      }

      if (selectableReportView == true)
      {
         // The title bar starts collapsed and grows only when a generated report has a graph.
         titleBar.setSize(100, 0);
         JPanel subTableHolder = new JPanel(new BorderLayout(0, 0));
         subTableHolder.add(reportTable.getTableHeader(), BorderLayout.NORTH);
         subTableHolder.add(reportTable);
         titleBar.setPreferredSize(new Dimension(0, 0));
         tableHolder.add(titleBar, BorderLayout.NORTH);
         tableHolder.add(subTableHolder);
         add(new JScrollPane(tableHolder, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED));

         reportTable.getParent().setBackground(Color.white);
      }
   }


   /**
    * Called from the constructors to format the standard report table.
    *
    * @param table The table to format
    */
   private void configureTable(SortableTable table)
   {
      table.setCellSelectionEnabled(false);
      table.setShowGrid(false);
      table.setShowHorizontalLines(true);
      table.setRowSelectionAllowed(false);
      table.setColumnSelectionAllowed(false);
      table.setCellRendererManagerEnabled(false);
   }


   /**
    * Sets the table model in the report preview.
    *
    * @param model The model to show in the report preview
    */
   public void setTableModel(TableModel model)
   {
      reportTable.setModel(model);
   }


   /**
    * Returns the report view selected in the report combo box.
    *
    * @return The report selected
    */
   public Object getSelectedReport()
   {
      return reportCombo.getSelectedItem();
   }


   /**
    * Builds the panel with the report selector, the title field and one card
    * for the options panel of each report.
    *
   */
   private JPanel createContentPanel(boolean selectableReportView)
   {
      String key;
      JPanel panel = null;
      FormLayout layout;
      
      if (selectableReportView == true)
      {
         layout = new FormLayout("left:p", "p, 3dlu, p, 3dlu, top:80dlu");
      }
      else
      {
         layout = new FormLayout("left:p", "p, 3dlu, p, 3dlu, top:p:grow");
      }
      
      PanelBuilder builder = new PanelBuilder(layout);
      builder.setDefaultDialogBorder();
      CellConstraints cc = new CellConstraints();
      builder.add(createSelectionPanel(), cc.xy(1, 1));
      builder.add(createTitlePanel(), cc.xy(1, 3));
      cardLayout = new CardLayout();

      Hashtable reportTable = getReportPanels();

      cardPanel.setLayout(cardLayout);
      // Each card is named by its report key; a key that differs from the combo item's toString
      // value means the card can never be shown.
      Enumeration panels = reportTable.keys();
      while (panels.hasMoreElements())
      {
         key = (String) panels.nextElement();
         panel = (JPanel) reportTable.get(key);
         panel.setBackground(ColorPalette.lightBlue);
         cardPanel.add(panel, key);
      }

      hiddenPanel = new JPanel();
      hiddenPanel.setBackground(ColorPalette.lightBlue);
      // A spare empty card registered under "HIDE_REPORT_DATA".
      cardPanel.add(hiddenPanel, "HIDE_REPORT_DATA");
      // The combo box must already hold at least one view, or getSelectedItem returns null and
      // this fails.
      cardLayout.show(cardPanel, reportCombo.getSelectedItem().toString());
      builder.add(cardPanel, cc.xy(1, 5));
      panel = builder.getPanel();
      panel.setBackground(ColorPalette.lightBlue);
      return panel;
   }


   /**
    * Puts the print and email buttons back to their normal icons.
    */
   public void resetButtons()
   {
      if (printButton != null)
      {
         ButtonIcons.setNormalIcon(printButton);
      }
      if (emailButton != null)
      {
         ButtonIcons.setNormalIcon(emailButton);
      }
      
      // Forces regeneration before the next print or email.
      generated = 0;
   }


   /**
    * Called when the user chooses a new report from the report combobox.
    * Resets the print and email buttons, shows the options of the chosen
    * report, reloads the report title and refreshes the report view.
    *
    */
   public void refreshView()
   {
      ReportPanel2 view = (ReportPanel2) getSelectedReport();
      reportTable.setSortable(view.isPreviewable());
      // Changing the report invalidates the previous result, so print and email are disabled
      // again.
      generated = 0;
      cardLayout.show(cardPanel, reportCombo.getSelectedItem().toString());
      
      // put the normal icons back on the print and email buttons
      ButtonIcons.setNormalIcon(printButton);
      ButtonIcons.setNormalIcon(emailButton);

      loadReportTitle();
      view.onRefresh();
      // The table shows an empty model until the user generates the report.
      reportTable.setModel(view.createEmptyModel());
      view.configureTable(reportTable);
      reportTable.setDefaultRenderer(Object.class, view.getCellRenderer());

      titleBar.setPreferredSize(new Dimension(0, 0));
      Dimension dim = reportTable.getTableHeader().getPreferredSize();
      // The header height is fixed at 19 pixels, whatever its preferred size was.
      dim.height = 19;
      reportTable.getTableHeader().setPreferredSize(dim);
   }


   public String getReportTitle()
   {
      return titleField.getText();
   }


   /**
    * Loads the title of the selected report from the database and shows it
    * in the title field.
    */
   private void loadReportTitle()
   {
      // If loading fails, the previous title stays in place and is shown again.
      try
      {
         reportTitle = ReportTitleDao.getReportTitle(((ReportPanel2) getSelectedReport()).getReportName());
      }
      catch (ReportException2 e)
      {
         Logger.logException(e);
         ErrorReporter.reportExceptionWithMessage("2502061201am - Error retrieving report title from the database." + "\n" + ((ReportPanel2) getSelectedReport()).getReportName(), e);
      }
      titleField.setText(reportTitle);
   }


   /**
    * Creates the title panel with the editable field which holds the name of the
    * report.
    *
    * @return The title panel that shows the report name
    */
   private JPanel createTitlePanel()
   {
      FormLayout layout = new FormLayout("right:59dlu, 4dlu, 412px, 4dlu", "");
      DefaultFormBuilder builder = new DefaultFormBuilder(layout);
      builder.append("Report Title", titleField);
      JPanel panel = builder.getPanel();
      panel.setBackground(ColorPalette.lightBlue);
      return panel;
   }


   /**
    * Creates a panel used for the report selector combo, and the 'Generate',
    * 'Print' and 'Email' buttons for the report preview.
    *
    * @return The panel for selecting the current report
    */
   private JPanel createSelectionPanel()
   {
      reportCombo = new OpaqueComboBox(getReportViews());
      reportCombo.addActionListener(new SelectionChangeListener(this));
      reportCombo.setMaximumRowCount(20);
      printButton = new JButton();
      emailButton = new JButton();
      ButtonActionListener6 buttonListener = new ButtonActionListener6(this);
      printButton.addActionListener(buttonListener);
      emailButton.addActionListener(buttonListener);
      generateButton.addActionListener(buttonListener);
      ButtonIcons.initButton(printButton, "print");
      ButtonIcons.initButton(emailButton, "email");
      ButtonIcons.initButton(generateButton, "reportWorkArea/generate");
      FormLayout layout = new FormLayout("right:59dlu, 4dlu, 275dlu, 4dlu, 65px, 4dlu, 65px, 4dlu, 65px, 7dlu", "");
      DefaultFormBuilder builder = new DefaultFormBuilder(layout);
      builder.append("Select Report", reportCombo);
      if (showGenerateButton())
         builder.append(generateButton);
      builder.append(printButton);
      builder.append(emailButton);
      JPanel panel = builder.getPanel();
      panel.setBackground(ColorPalette.lightBlue);
      return panel;
   }


   /**
    * Should the generate button be displayed or not.
    * @return true if the generate button should be shown, false if not
    */
   public boolean showGenerateButton()
   {
      return true;
   }


   /**
    * Controls when the panel is displayed. When the panel is made visible
    * and the flag is not set, the report view is refreshed.
    *
    * @param value true to show the panel
    */
   @Override
   public void setVisible(boolean value)
   {
      // The panel refreshes on every show unless AppFlags.enabled is set.
      super.setVisible(value);

      if (AppFlags.enabled == false && value == true)
      {
         refreshView();
      }
   }


   /**
    * Generate report
    */
   void generateReport()
   {
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      ReportPanel2 view = (ReportPanel2) getSelectedReport();
      try
      {
         // The no-rows and dirty flags are cleared before building, so the check afterwards sees
         // only this run's result.
         view.clearNoRows();
         view.clearDirty();
         TableModel model = view.createTableModel();
         // The view sets dirty when its inputs are invalid; the old table and generated state are
         // then left as they were. The finally block still restores the cursor.
         if (view.isDirty())
            return;
         // Column configuration is applied to the wrapped model when the model is a sorting
         // wrapper.
         if (model instanceof SortableTableModel)
         {
            if (((SortableTableModel) model).getActualModel() instanceof ConfigurableTableModel)
               ((ConfigurableTableModel) ((SortableTableModel) model).getActualModel()).configureColumns();
         }
         else if (model instanceof ConfigurableTableModel)
            ((ConfigurableTableModel) model).configureColumns();
         setTableModel(model);
         view.configureTable(reportTable);
         if (view.hasNoRows())
         {
            titleBar.setImage(null);
            titleBar.setPreferredSize(new Dimension(0, 0));
            MessageDialogs.showParentMessage("There is no data available for this report with these settings.", "Empty Result Set");
         }
         else
         {
            if (view.isTableReport())
            {
               titleBar.setImage(view.buildGraphImage());
               if ("None".equals(view.getGraphType()))
                  titleBar.setPreferredSize(new Dimension(0, 0));
               else
                  titleBar.setPreferredSize(new Dimension(tableHolder.getWidth(), titleBar.getImage().getHeight()));
               
               revalidate();
               repaint();
            }
            reportTable.setDefaultRenderer(Object.class, view.getCellRenderer());
            printButton.setIcon(ImageCache.getIcon("buttons/reportWorkArea/printCanDo.jpg"));
            emailButton.setIcon(ImageCache.getIcon("buttons/reportWorkArea/emailCanDo.jpg"));
            generated = 1;
         }
      }
      catch (ReportException2 e)
      {
         Logger.logException(e);
         generated = 0;
         ErrorReporter.reportExceptionWithMessage("0108060737pm - " + view.getReportName() + " - Error generating report", e, false);
      }
      catch (SaveException e2)
      {
         Logger.logException(e2);
         generated = 0;
         ErrorReporter.reportExceptionWithMessage("1603081109pm - " + view.getReportName() + " - Error generating report", e2, false);
      }
      catch (Exception e3)
      {
         Logger.logException(e3);
         generated = 0;
         ErrorReporter.reportExceptionWithMessage("1203061024pm - " + view.getReportName() + " - Error generating report", e3, false);
      }
      finally
      {
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
   }


   /**
    * Creates the current report and emails it.
    */
   public void emailReport()
   {
      // Emailing requires a successful generate since the last reset or report change.
      if (generated == 0)
      {
         MessageDialogs.showMessage("The report needs to be generated (or re-generated) before it can be emailed.", "Error Emailing Report");
         return;
      }
      try
      {
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         ReportPanel2 view = (ReportPanel2) getSelectedReport();
         // The edited title is saved before the report is produced, so the output uses the current
         // text.
         saveReportTitle();
         view.runReport();
      }
      catch (SaveException e)
      {
         Logger.logException(e);
         ErrorReporter.reportExceptionWithMessage("Error loading report template", e, false);
      }
      catch (Exception e)
      {
         Logger.logException(e);
         ErrorReporter.reportExceptionWithMessage("Error loading report template", e, false);
      }
      finally
      {
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
   }


   /**
    * Prints the current report.
    */
   public void printReport()
   {
      // Printing needs a successful generate first, the same rule as emailing.
      if (generated == 0)
      {
         MessageDialogs.showMessage("The report needs to be generated (or re-generated) before it can be printed.", "Error Printing Report");
         return;
      }
      try
      {
         setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
         ReportPanel2 view = (ReportPanel2) getSelectedReport();
         saveReportTitle();
         view.showPreview();
      }
      catch (SaveException e)
      {
         Logger.logException(e);
         ErrorReporter.reportExceptionWithMessage("Error loading report template", e, false);
      }
      catch (Exception e)
      {
         Logger.logException(e);
         ErrorReporter.reportExceptionWithMessage("Error loading report template", e, false);
      }
      finally
      {
         setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
      }
   }


   /**
    * Saves the report title if it has been modified.
    */
   private void saveReportTitle()
   {
      // Writes to the database only when the text changed; reportTitle is updated before the save,
      // so a failed save is not retried for the same text.
      if (!titleField.getText().equals(reportTitle == null ? "" : reportTitle))
      {
         reportTitle = titleField.getText();
         try
         {
            ReportTitleDao.setReportTitle(((ReportPanel2) getSelectedReport()).getReportName(), titleField.getText());
         }
         catch (ReportException2 e)
         {
            Logger.logException(e);
            ErrorReporter.reportExceptionWithMessage("2502061208am - Error saving report title to the database.", e);
         }
      }
   }   

      
}

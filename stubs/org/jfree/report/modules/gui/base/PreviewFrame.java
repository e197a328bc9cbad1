// Stand-in for JFreeReport 0.8.9's PreviewFrame (library not served by any registry):
// a window showing the report's title, images, properties and tables, with Print and Close.
package org.jfree.report.modules.gui.base;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import org.jfree.report.JFreeReport;
import org.jfree.report.ReportContent;

public class PreviewFrame extends JFrame {
  private final JPanel page = new JPanel();

  /**
   * This stub shows the content as one scrolling Swing page with only Print and Close, instead of
   * JFreeReport's paginated preview with page navigation, zoom and export.
   */
  public PreviewFrame(JFreeReport report) {
    ReportContent content = new ReportContent(report);
    setTitle(content.title);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);

    page.setLayout(new BoxLayout(page, BoxLayout.Y_AXIS));
    page.setBackground(Color.white);
    page.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
    if (content.logo != null)
      addToPage(new JLabel(new ImageIcon(content.logo)));
    JLabel title = new JLabel(content.title);
    title.setFont(title.getFont().deriveFont(Font.BOLD, 18f));
    addToPage(title);
    addToPage((JComponent) Box.createVerticalStrut(8));
    for (String[] field : content.fields)
      addToPage(new JLabel(field[0] + ": " + field[1]));
    if (content.graph != null)
      addToPage(new JLabel(new ImageIcon(content.graph)));
    for (ReportContent.Block block : content.blocks) {
      if (block.headers.length == 0)
        continue;
      addToPage((JComponent) Box.createVerticalStrut(8));
      JTable table = new JTable(new DefaultTableModel(block.rows.toArray(new Object[0][]), block.headers) {
        public boolean isCellEditable(int row, int column) {
          return false;
        }
      });
      table.setShowGrid(false);
      JPanel holder = new JPanel(new BorderLayout());
      holder.setBackground(Color.white);
      holder.setBorder(BorderFactory.createEmptyBorder(0, block.level * 30, 0, 0));
      holder.add(table.getTableHeader(), BorderLayout.NORTH);
      holder.add(table);
      addToPage(holder);
    }

    JButton print = new JButton("Print");
    print.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        print();
      }
    });
    JButton close = new JButton("Close");
    close.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    buttons.add(print);
    buttons.add(close);

    JScrollPane scroll = new JScrollPane(page);
    scroll.setPreferredSize(new Dimension(800, 600));
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(buttons, BorderLayout.NORTH);
    getContentPane().add(scroll, BorderLayout.CENTER);
  }

  private void addToPage(JComponent c) {
    c.setAlignmentX(Component.LEFT_ALIGNMENT);
    page.add(c);
  }

  private void print() {
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setJobName(getTitle());
    job.setPrintable(new Printable() {
      public int print(Graphics g, PageFormat format, int pageIndex) {
        // This prints the panel scaled down to the page width and cut into page-high slices, not
        // by the report's own pagination. For example, an 800-wide panel on a 468-point imageable
        // width gives scale 0.585, and a 648-point height then gives slices of about 1108 panel
        // units.
        double scale = Math.min(1.0, format.getImageableWidth() / page.getWidth());
        double pageHeight = format.getImageableHeight() / scale;
        if (pageIndex * pageHeight >= page.getHeight())
          return NO_SUCH_PAGE;
        Graphics2D g2 = (Graphics2D) g;
        g2.translate(format.getImageableX(), format.getImageableY());
        g2.scale(scale, scale);
        g2.translate(0, -pageIndex * pageHeight);
        g2.clipRect(0, (int) (pageIndex * pageHeight), page.getWidth(), (int) Math.ceil(pageHeight));
        page.printAll(g2);
        return PAGE_EXISTS;
      }
    });
    if (!job.printDialog())
      return;
    try {
      job.print();
    } catch (PrinterException ex) {
      JOptionPane.showMessageDialog(this, "Could not print: " + ex.getMessage(), "Print", JOptionPane.ERROR_MESSAGE);
    }
  }
}

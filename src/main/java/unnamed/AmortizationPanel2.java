/*
 * A card panel holding a single amortization card, a LoanChartPanel that is shown from
 * construction onward. createHeader lays out a header panel at the left, a separator across the
 * top and the Amortization button. Both the button and selectCard show the card and mark the
 * button as selected. init and refresh do nothing.
 */
package unnamed;

import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Analysis work area: an "Analysis" header strip with an Amortization button above the loan
 * amortization calculator.
 */
public class AmortizationPanel2 extends CardPanel
{
    private LoanChartPanel amortizationPanel = new LoanChartPanel();
    /**
     * Null until createHeader runs. selectCard passes it to setSelectedIcon, so the header must be
     * built before selectCard is called.
     */
    private JButton amortizationButton;

    public AmortizationPanel2()
    {
        super("analysis");
        addCard(amortizationPanel, "amortization");
        showCard("amortization");
    }

    @Override
    public JPanel createHeader()
    {
        amortizationButton = new JButton("Amortization");
        // Column 1 is 199px wide and column 3 is 130px for the button, with a growing column last.
        // Row 3, at 23px, holds the button.
        FormLayout layout = new FormLayout("199px, 15px, 130px, 6px:grow", "2px, 4px, 23px, 4px");
        PanelBuilder builder = new PanelBuilder(layout);
        CellConstraints cc = new CellConstraints();
        ButtonIcons.setButtonIcons(amortizationButton, "analysisWorkArea/amortization");
        builder.add(amortizationButton, cc.xy(3, 3));
        // The header panel spans rows 2 to 4 of column 1, and the separator fills the top row
        // across all four columns.
        builder.add(new AnalysisHeaderPanel(this), cc.xywh(1, 2, 1, 3));
        builder.add(new SeparatorPanel2(this), cc.xywh(1, 1, 4, 1));
        JPanel panel = builder.getPanel();
        panel.setBackground(ColorPalette.lightBlue);
        JPanel header = new JPanel(new BorderLayout(0, 0));
        header.add(panel);
        ButtonIcons.setSelectedIcon(amortizationButton);
        amortizationButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                selectCard("amortization");
            }
        });
        return header;
    }

    @Override
    public void init()
    {
    }

    @Override
    public void refresh()
    {
    }

    @Override
    public void selectCard(String key)
    {
        // Every key also re-marks the single Amortization button as selected.
        showCard(key);
        ButtonIcons.setSelectedIcon(amortizationButton);
    }
}

/*
 * A JFreeChart XY bar renderer with flat bars and no shadows that colours each bar by the sign of
 * its y value.
 */
package unnamed;

import com.drarara.data.accountdata.Category;

import java.awt.Paint;

import org.jfree.chart.renderer.xy.StandardXYBarPainter;
import org.jfree.chart.renderer.xy.XYBarRenderer;

public class ColoredXYBarRenderer extends XYBarRenderer {

    public ColoredXYBarRenderer(double barWidth) {
        super(barWidth);
        this.setDefaultShadowsVisible(false);
        setDefaultBarPainter(new StandardXYBarPainter());
    }

    //--------------------------------------------------------------------
    public Paint getItemPaint(final int row, final int column) {
        double[] value = new double[1];
        value[0] = getPlot().getDataset().getYValue(row, column);
        if (value[0] >= 0.00) {
            return Category.INCOME_COLOR;
        } else {
            return Category.EXPENSE_COLOR;
        }
    }
}

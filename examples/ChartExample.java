/*
 * Builds two charts off screen and writes them as PNG files to the folder named by the first
 * argument, or to the working folder. The title, dial and pointer share one context with its area
 * map on, so what they paint can later be looked up by window point. The stacked chart gets a
 * context of its own. Order matters: elements register as they paint.
 */
import com.ve.kavachart.chart.ChartContext;
import com.ve.kavachart.chart.ChartTitle;
import com.ve.kavachart.chart.DataItem;
import com.ve.kavachart.chart.DataSet;
import com.ve.kavachart.chart.PieChart;
import com.ve.kavachart.chart.PieSlice;
import com.ve.kavachart.chart.PlotArea;
import com.ve.kavachart.chart.StackedChart;
import com.ve.kavachart.chart.m;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Paints a dial with a pointer under a title into dial.png, and a stacked chart into stacked.png,
 * in the folder given as the argument; then asks the area map for the element at the needle's
 * midpoint.
 */
public class ChartExample {
    public static void main(String[] args) throws Exception {
        File dir = new File(args.length > 0 ? args[0] : ".");
        // Creates the folder and any missing parents, so the two writes below have somewhere to
        // go.
        dir.mkdirs();
        // The context matches the image size because PlotArea and AreaMap flip y by the context
        // height; another height would shift every drawing and every registered shape.
        ChartContext context = new ChartContext(400, 300);
        // Must be on before painting, since painting with the map off registers nothing.
        context.setAreaMapEnabled(true);
        BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();

        ChartTitle title = new ChartTitle();
        title.setContext(context);
        title.setTitle("Load");
        title.setSubtitle("percent of capacity");
        title.paint(g);

        PieChart dial = new PieChart();
        dial.setContext(context);
        Color[] colors = {Color.green, Color.orange, Color.red};
        double[] values = {0, 60, 80};
        for (int i = 0; i < values.length; i++) {
            PieSlice slice = new PieSlice();
            slice.setValue(values[i]);
            slice.getArea().setColor(colors[i]);
            dial.addSlice(slice);
        }
        dial.paintChart(g);

        DataSet needle = new DataSet(new DataItem[] {new DataItem(0, 25, context)});
        // A data set's default area has no context; this one carries the chart context and the
        // blue color.
        needle.setArea(new PlotArea(Color.blue, context));
        m pointer = new m(new DataSet[] {needle}, false, dial);
        pointer.setContext(context);
        pointer.a(g);
        ImageIO.write(image, "png", new File(dir, "dial.png"));

        // The dial of placement 1 on 400 x 300 has its centre at (200, 240) and a radius of 120;
        // the needle at 25 of 0..100 points to 135 degrees.
        double angle = Math.toRadians(135);
        // Worked: cos 135° is about -0.707, so x = round(200 - 42.43) = 158, and with window y
        // growing downwards y = round(240 - 42.43) = 198, half the radius out.
        int x = (int) Math.round(200 + 60 * Math.cos(angle));
        int y = (int) Math.round(240 - 60 * Math.sin(angle));
        // Searches from the last registered shape back, so the pointer, registered after the dial,
        // wins where they overlap; null means no shape holds the point.
        Object found = context.getAreaMap().getElementAt(x, y);
        System.out.println("area map at the needle's midpoint (" + x + ", " + y + "): "
                + (found == null ? "nothing" : found.getClass().getSimpleName()));

        // A fresh context, so its area map stays off and apart from the dial's.
        ChartContext stackedContext = new ChartContext(400, 300);
        BufferedImage stackedImage = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
        Graphics sg = stackedImage.getGraphics();
        ChartTitle stackedTitle = new ChartTitle();
        stackedTitle.setContext(stackedContext);
        stackedTitle.setTitle("Stacked");
        stackedTitle.paint(sg);
        DataSet lower = new DataSet(new DataItem[] {
                new DataItem(0, 20, stackedContext), new DataItem(0, 35, stackedContext),
                new DataItem(0, 25, stackedContext)});
        // Each upper item's first value equals the lower item's second value at the same index:
        // 20, 35 and 25.
        DataSet upper = new DataSet(new DataItem[] {
                new DataItem(20, 50, stackedContext), new DataItem(35, 60, stackedContext),
                new DataItem(25, 70, stackedContext)});
        upper.setArea(new PlotArea(Color.cyan, stackedContext));
        StackedChart stacked = new StackedChart(new DataSet[] {lower, upper});
        stacked.setContext(stackedContext);
        stacked.paint(sg);
        ImageIO.write(stackedImage, "png", new File(dir, "stacked.png"));
    }
}

package com.ve.kavachart.chart;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.io.Serializable;

/**
 * This class draws the background, the title and the subtitle of the chart.
 */
public class ChartTitle implements Serializable {
    /**
     * Constructor.
     */
    public ChartTitle() {
    }

    /**
     * The plot area used to draw the background.
     */
    protected PlotArea plotArea = new PlotArea(Color.white, null);

    /**
     * The color of the title.
     */
    protected Color titleColor = Color.black;

    /**
     * The font of the title.
     */
    protected Font titleFont = new Font(PlotArea.defaultFont.getFamily(),
            PlotArea.defaultFont.getStyle(),
            PlotArea.defaultFont.getSize() + 4);

    /**
     * The title.
     */
    protected String title = null;

    /**
     * The color of the subtitle.
     */
    protected Color subtitleColor = Color.black;

    /**
     * The font of the subtitle.
     */
    protected Font subtitleFont = PlotArea.defaultFont;

    /**
     * The subtitle.
     */
    protected String subtitle = null;

    /**
     * The reference context of the chart.
     */
    protected ChartContext context;

    /**
     * The horizontal offset of the title. This is a fraction of the window
     * size. If it is null the title is centered.
     */
    protected Double titleXFraction;

    /**
     * The vertical offset of the title, measured from the bottom. This is a
     * fraction of the window size. If it is null the title is positioned near
     * the top of the window.
     */
    protected Double titleYFraction;

    /**
     * The horizontal offset of the subtitle. This is a fraction of the window
     * size. If it is null the subtitle is centered.
     */
    protected Double subtitleXFraction;

    /**
     * The vertical offset of the subtitle, measured from the bottom. This is a
     * fraction of the window size. If it is null the subtitle is positioned
     * directly below the title.
     */
    protected Double subtitleYFraction;

    /**
     * True, if the drawn areas are registered in the area map of the chart.
     */
    protected boolean visible = true;

    /**
     * This method draws the background, the title and the subtitle.
     *
     * @param bck This parameter holds the platform-dependent graphic object.
     */
    public synchronized void paint(Graphics bck) {
        // A null graphics object ends painting here, so neither the background nor the area map
        // entries are produced for this call.
        if (bck == null) {
            System.out.println("null graphics in background");
            return;
        }

        // Draw the background area
        if (plotArea.hasBorder())
            plotArea.drawRectangle(bck,
                    new Point(0, 1),
                    new Point(context.width - 1,
                            context.height));
        else
            plotArea.drawRectangle(bck,
                    new Point(0, 0),
                    new Point(context.width,
                            context.height));

        // Register the area in the area map
        if (visible && context.areaMapEnabled) {
            // The whole window is registered, not only the drawn rectangle, so the entry covers
            // the full width and height regardless of the border offset.
            context.areaMap.addRectangle(this,
                    new Point(0, 0),
                    new Point(context.width,
                            context.height));
        }
        // Draw a background image
        if (plotArea.image != null && !context.imagesDisabled) {
            // The image is drawn after the background rectangle so it lies on top of the fill; it
            // is anchored at the top left corner and not scaled.
            bck.drawImage(plotArea.image, 0, 0, null);
        }

        // Adjust the fonts
        updateFonts();

        // Without a title the subtitle is placed relative to y = 7
        int x = 0, y = 7;

        // Draw the title
        if (title != null) {
            // The font is read through the getter so a font set by the user wins over the one
            // derived from the context in updateFonts.
            bck.setFont(getTitleFont());
            bck.setColor(titleColor);

            FontMetrics fm = bck.getFontMetrics();

            // Centering uses integer division twice; with width 401 and a text width of 51 the
            // title starts at 200 - 25 = 175.
            if (titleXFraction == null)
                x = context.width / 2 - fm.stringWidth(title) / 2;
            else
                x = (int) (titleXFraction * context.width);

            // The y value is a baseline. Without a fraction the baseline sits 10 pixels below the
            // tallest ascent, e.g. 26 for a max ascent of 16; with a fraction of 0.25 and height
            // 400 it is 300, counted up from the bottom.
            if (titleYFraction == null)
                y = fm.getMaxAscent() + 10;
            else
                y = context.height - (int) (titleYFraction * context.height);

            // y keeps this baseline after drawing, because the subtitle below places itself
            // relative to it.
            bck.drawString(title, x, y);

            if (visible && context.areaMapEnabled) {
                // The area map receives the same baseline and metrics as the drawn text so its hit
                // box matches the pixels.
                context.areaMap.addText(this,
                        x, y,
                        title,
                        fm);
            }
        }
        // Draw the subtitle
        if (subtitle != null) {
            // Font and color must be set before the metrics are taken, otherwise width and ascent
            // would belong to the title font.
            bck.setFont(getSubtitleFont());

            bck.setColor(subtitleColor);

            FontMetrics fm = bck.getFontMetrics();

            // x is recomputed here, so the subtitle never inherits the horizontal position of the
            // title.
            if (subtitleXFraction == null)
                x = context.width / 2 - fm.stringWidth(subtitle) / 2;
            else
                x = (int) (subtitleXFraction * context.width);

            // Without a fraction the subtitle follows the previous baseline: after a title at 26
            // and a subtitle ascent of 12 it lands at 41; with no title it starts from 7, giving
            // 22.
            if (subtitleYFraction == null)
                y = y + fm.getMaxAscent() + 3;
            else
                y = context.height - (int) (subtitleYFraction * context.height);

            bck.drawString(subtitle, x, y);

            if (visible && context.areaMapEnabled) {
                context.areaMap.addText(this,
                        x, y,
                        subtitle,
                        fm);
            }
        }
    }

    /**
     * This method does nothing for the title.
     *
     * @param newWidth  The new width of the drawing area in pixels.
     * @param newHeight The new height of the drawing area in pixels.
     */
    protected synchronized void layout(int newWidth, int newHeight) {
    }

    /**
     * This method sets the chart context of the title and of its background area.
     *
     * @param c The chart context.
     */
    public void setContext(ChartContext c) {
        context = c;
        plotArea.context = c;
    }

    /**
     * This method returns the plot area used to draw the background.
     *
     * @return The plot area used to draw the background.
     */
    public PlotArea getPlotArea() {
        // The stored object itself is returned, so changes made by the caller alter the background
        // of later paints.
        return plotArea;
    }

    /**
     * This method sets the color of the subtitle.
     *
     * @param c The color of the subtitle.
     */
    public void setSubtitleColor(Color c) {
        this.subtitleColor = c;
    }

    /**
     * This method sets the font of the subtitle.
     *
     * @param f The font of the subtitle
     */
    public void setSubtitleFont(Font f) {
        // Only the override is stored; the subtitleFont field keeps being replaced by updateFonts
        // on each paint.
        this.subtitleFontOverride = f;
    }

    /**
     * This method sets the subtitle.
     *
     * @param str The subtitle.
     */
    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    /**
     * This method sets the horizontal offset of the subtitle. This is a
     * fraction of the window size. If it is null the subtitle is centered.
     *
     * @param fraction The horizontal offset of the subtitle. This is a fraction
     *                 of the window size. If it is null the subtitle is
     *                 centered.
     */
    public void setSubtitleXFraction(Double fraction) {
        this.subtitleXFraction = fraction;
    }

    /**
     * This method sets the vertical offset of the subtitle. This is a fraction
     * of the window size. If it is null the subtitle is positioned directly
     * below the title.
     *
     * @param fraction The vertical offset of the subtitle. This is a fraction
     *                 of the window size. If it is null the subtitle is
     *                 positioned directly below the title.
     */
    public void setSubtitleYFraction(Double fraction) {
        this.subtitleYFraction = fraction;
    }

    /**
     * This method sets the color of the title.
     *
     * @param c The color of the title.
     */
    public void setTitleColor(Color c) {
        this.titleColor = c;
    }

    /**
     * This method sets the font of the title.
     *
     * @param f The font of the title
     */
    public void setTitleFont(Font f) {
        // Remember that the font has been overridden.
        titleFontOverride = f;
    }

    /**
     * This method sets the title.
     *
     * @param str The title.
     */
    public void setTitle(String str) {
        this.title = str;
    }

    /**
     * This method sets the horizontal offset of the title. This is a fraction
     * of the window size. If it is null the title is centered.
     *
     * @param fraction The horizontal offset of the title. This is a fraction of
     *                 the window size. If it is null the title is centered.
     */
    public void setTitleXFraction(Double fraction) {
        this.titleXFraction = fraction;
    }

    /**
     * This method sets the vertical offset of the title. This is a fraction of
     * the window size. If it is null the title is positioned near the top of
     * the window.
     *
     * @param fraction The vertical offset of the title. This is a fraction of
     *                 the window size. If it is null the title is positioned
     *                 near the top of the window.
     */
    public void setTitleYFraction(Double fraction) {
        this.titleYFraction = fraction;
    }

    /**
     * The title font set by the user, or null if it has not been overridden.
     */
    protected Font titleFontOverride = null;

    /**
     * The subtitle font set by the user, or null if it has not been overridden.
     */
    protected Font subtitleFontOverride = null;

    /**
     * This method returns the currently used subtitle font.
     *
     * @return The currently used subtitle font.
     */
    public Font getSubtitleFont() {
        if (subtitleFontOverride != null) {
            return subtitleFontOverride;
        } else {
            return subtitleFont;
        }
    }

    /**
     * This method returns the currently used title font.
     *
     * @return The currently used title font.
     */
    public Font getTitleFont() {
        // An override, once set to a non-null font, takes precedence until it is set back to null.
        if (titleFontOverride != null) {
            return titleFontOverride;
        } else {
            return titleFont;
        }
    }

    /**
     * This method updates the fonts with the font of the chart context. This
     * function is called during drawing, so that a change of the standard font
     * becomes visible.
     */
    protected void updateFonts() {
        // Without a context the current fonts are kept as they are.
        if (context == null) {
            return;
        }
        // If the title or subtitle font have been overridden by the user,
        // the override fields keep this setting.

        subtitleFont = context.getFont();
        // The title font is always 4 points larger than the context font and keeps its family and
        // style, e.g. 12 becomes 16.
        titleFont = new Font(subtitleFont.getFamily(),
                subtitleFont.getStyle(),
                subtitleFont.getSize() + 4);
    }

}

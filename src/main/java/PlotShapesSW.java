/*
 * Maps data coordinates onto a pixel rectangle of a caller-supplied Graphics2D and draws lines,
 * markers, text, tics, grids and axis labels there. A constructor fixes the pixel area, the data
 * range and whether each axis is linear or logarithmic, and every drawing method repeats the same
 * mapping inline before calling Graphics2D. drawPlotLines is the central dispatcher: an integer
 * style code picks either a dashed or solid stroke for a clipped polyline, or one of the marker
 * methods drawn at each point inside the range. drawPlotLine and the legend form of drawString
 * feed data into it, and it calls back into drawLine, drawChar and the shape methods.
 */
import java.awt.BasicStroke;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.util.Locale;

public class PlotShapesSW
{
  /**
   * The target graphics context; every method draws into it and several change its stroke, font or
   * transform.
   */
  public Graphics2D g;
  /**
   * Pixel position of the left edge and top edge of the plot area; absheight and abswidth give its
   * size, so the area spans xabsmin..xabsmin+abswidth and yabsmin..yabsmin+absheight.
   */
  int xabsmin;
  int yabsmin;
  int absheight, abswidth;
  /**
   * Data range shown by the plot area; points outside it are skipped or clipped by drawPlotLines.
   */
  double xmin, xmax, ymin, ymax;
  /**
   * A nonzero value switches the axis to the logarithmic mapping v -> log10(v-min+10)-1.
   */
  public int xlog,ylog;
  /**
   * Value of the log mapping at the range maximum, used as the divisor that scales the log axis to
   * the full pixel size; for xmax-xmin=90 it is log10(100)-1 = 1. It is computed only in the
   * constructors, from the range passed in.
   */
  double xminmaxlog,yminmaxlog;
  Font font;
  Font fonts[];
  String fontnames[];
  /**
   * fontnumber indexes the list of all system fonts returned by the graphics environment, so the
   * chosen face depends on which fonts are installed; fontsize is the point size used with it.
   */
  public int fontnumber = 20,fontsize = 14;

  /**
   * Dash patterns in pixels: long dashes, dash-dot, short dots, and equal dashes; they are shared
   * by the strokes below.
   */
  static final float dashPattern1[] = {10.0f};
  static final float dashPattern2[] = {10.0f,3.0f,3.0f};
  static final float dashPattern3[] = {3.0f,3.0f};
  static final float dashPattern4[] = {5.0f,5.0f,5.0f};
  /**
   * Indexed by the fstyle argument of the font-taking constructor, so fstyle must be 0 to 3.
   */
  static final int fontTypes[] ={Font.PLAIN,Font.BOLD,Font.ITALIC,Font.BOLD+Font.ITALIC};

  /**
   * Strokes 1 to 4 are one pixel wide and strokes 5 to 8 repeat the same four patterns two pixels
   * wide; drawPlotLines selects them by style codes 1-4 and 6-9.
   */
  static final BasicStroke dashStroke1 = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern1,2.0f);
  static final BasicStroke dashStroke2 = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern2,2.0f);
  static final BasicStroke dashStroke3 = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern3,2.0f);
  static final BasicStroke dashStroke4 = new BasicStroke(1.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern4,2.0f);
  static final BasicStroke dashStroke5 = new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern1,2.0f);
  static final BasicStroke dashStroke6 = new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern2,2.0f);
  static final BasicStroke dashStroke7 = new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern3,2.0f);
  static final BasicStroke dashStroke8 = new BasicStroke(2.0f,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER,3.0f,dashPattern4,2.0f);

  /**
   * Stores the font in the field only; g keeps the font applied at construction until a caller
   * changes it.
   */
  public void setFont(Font f)
  {
    font = f;
  }

  /**
   * Uses the default font index and size in bold and leaves antialiasing as g had it. When an axis
   * is logarithmic, its scale divisor is computed once here.
   */
  public PlotShapesSW(Graphics2D gg, int xabsm, int yabsm, int abshg, int abswd, double xm, double xM, double ym, double yM, int xlg, int ylg)
  {
    fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    fontnames = new String[fonts.length];

    for (int i = 0; i<fonts.length;i++)
      fontnames[i] = fonts[i].getFontName();

    // Needs at least fontnumber+1 fonts on the system, otherwise the array index fails.
    font = fonts[fontnumber].deriveFont(Font.BOLD,fontsize);

    g = gg;
    g.setFont(font);

    xabsmin = xabsm;
    yabsmin = yabsm;
    absheight = abshg;
    abswidth = abswd;
    xmin = xm;
    xmax = xM;
    ymin = ym;
    ymax = yM;
    xlog = xlg;
    ylog = ylg;
    if (xlog != 0)
      xminmaxlog = Math.log10(xmax-xmin+10.0)-1.0;
    if (ylog != 0)
      yminmaxlog = Math.log10(ymax-ymin+10.0)-1.0;
  }

  /**
   * Same as the first constructor but with a caller-chosen font index and antialiasing switched on
   * for g.
   */
  public PlotShapesSW(Graphics2D gg, int xabsm, int yabsm, int abshg, int abswd, double xm, double xM, double ym, double yM, int xlg, int ylg,int fnt)
  {
    fontnumber = fnt;

    fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    fontnames = new String[fonts.length];

    for (int i = 0; i<fonts.length;i++)
      fontnames[i] = fonts[i].getFontName();

    font = fonts[fontnumber].deriveFont(Font.BOLD,fontsize);

    g = gg;
    g.setFont(font);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    xabsmin = xabsm;
    yabsmin = yabsm;
    absheight = abshg;
    abswidth = abswd;
    xmin = xm;
    xmax = xM;
    ymin = ym;
    ymax = yM;
    xlog = xlg;
    ylog = ylg;
    if (xlog != 0)
      xminmaxlog = Math.log10(xmax-xmin+10.0)-1.0;
    if (ylog != 0)
      yminmaxlog = Math.log10(ymax-ymin+10.0)-1.0;
  }

  /**
   * Takes a base font instead of looking one up in the font list, so fonts and fontnames stay null
   * for objects built this way.
   */
  public PlotShapesSW(Graphics2D gg, int xabsm, int yabsm, int abshg, int abswd, double xm, double xM, double ym, double yM, int xlg, int ylg, Font bfont, int fsize, int fstyle)
  {
    g = gg;
    font = bfont.deriveFont(fontTypes[fstyle],fsize);
    g.setFont(font);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
    xabsmin = xabsm;
    yabsmin = yabsm;
    absheight = abshg;
    abswidth = abswd;
    xmin = xm;
    xmax = xM;
    ymin = ym;
    ymax = yM;
    xlog = xlg;
    ylog = ylg;
    if (xlog != 0)
      xminmaxlog = Math.log10(xmax-xmin+10.0)-1.0;
    if (ylog != 0)
      yminmaxlog = Math.log10(ymax-ymin+10.0)-1.0;
  }

  /**
   * Converts both endpoints to pixels and draws a straight segment with g's current stroke; the
   * color argument takes no part in the drawing. Example for a linear x axis with xmin=0, xmax=10,
   * xabsmin=50, abswidth=400: x=2.5 gives 50+0.25*400 = 150.
   */
  public void drawLine(int color, double x0, double y0, double x1, double y1)
  {
    int ix0,iy0,ix1,iy1;

    // logarithmic axes map v to log10(v-min+10)-1, so the axis minimum lands at 0
    if (xlog != 0)
    {
      ix0 = (int)(xabsmin + (Math.log10(x0-xmin+10.0)-1.0)/(xminmaxlog)*abswidth);
      ix1 = (int)(xabsmin + (Math.log10(x1-xmin+10.0)-1.0)/(xminmaxlog)*abswidth);
    }
    else
    {
      ix0 = (int)(xabsmin + (x0-xmin)/(xmax-xmin)*abswidth);
      ix1 = (int)(xabsmin + (x1-xmin)/(xmax-xmin)*abswidth);
    }
    // Screen y grows downward, so the mapped height is subtracted from the bottom edge
    // yabsmin+absheight. Example with ymin=0, ymax=100, yabsmin=20, absheight=300: y=25 gives
    // 20+300-75 = 245.
    if (ylog != 0)
    {
      iy0 = (int)(yabsmin + absheight -(Math.log10(y0-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
      iy1 = (int)(yabsmin + absheight -(Math.log10(y1-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    }
    else
    {
      iy0 = (int)(yabsmin + absheight -(y0-ymin)/(ymax-ymin)*absheight);
      iy1 = (int)(yabsmin + absheight -(y1-ymin)/(ymax-ymin)*absheight);
    }

    g.draw(new Line2D.Double(ix0,iy0, ix1,iy1));
  }

  /**
   * Maps all points to whole pixels and draws them as one open polyline; the point count comes
   * from y, so x must hold at least as many values.
   */
  public void drawPolyline(int color, double x[], double y[])
  {
    int ix0,iy0;
    int n = y.length;
    int xv[] = new int[n];
    int yv[] = new int[n];

    for (int i=0; i<n;i++)
    {
      if (xlog != 0)
        ix0 = (int)(xabsmin + (Math.log10(x[i]-xmin+10.0)-1.0)/(xminmaxlog)*abswidth);
      else
        ix0 = (int)(xabsmin + (x[i]-xmin)/(xmax-xmin)*abswidth);
      if (ylog != 0)
        iy0 = (int)(yabsmin + absheight -(Math.log10(y[i]-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
      else
        iy0 = (int)(yabsmin + absheight -(y[i]-ymin)/(ymax-ymin)*absheight);

      xv[i] = ix0;
      yv[i] = iy0;
    }

    g.drawPolyline(xv,yv,n);
  }

  /**
   * Draws a single character at a data point, shifted by the font's leading on a log x axis and
   * raised by its descent on a linear y axis.
   */
  public void drawChar(char a, double x, double y)
  {
    char aa[] = new char[1];
    int ix,iy,yoffset,xoffset;

    aa[0] = a;
    yoffset = g.getFontMetrics().getDescent();
    xoffset = g.getFontMetrics().getLeading();

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth)-xoffset;
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*(abswidth));
    if (ylog != 0)
      iy = (int)(yabsmin+absheight-(Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    else
      iy = (int)(yabsmin+absheight-(y-ymin)/(ymax-ymin)*absheight)-yoffset;

    g.drawChars(aa,0,1,ix,iy);
  }

  /**
   * Draws ia characters of aa starting at index i0, with the string baseline at the mapped point;
   * on a log x axis the text is moved left by one eightieth of the plot width.
   */
  public void drawChars(char[] aa, int i0, int ia, double x, double y)
  {
    int ix,iy;

    if (xlog != 0)
      ix = (int)(xabsmin+((Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - abswidth/80.0));
    else
      ix = (int)(xabsmin+(x-xmin)/(xmax-xmin)*(abswidth));

    if (ylog != 0)
      iy = (int)(yabsmin+absheight-(Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    else
      iy = (int)(yabsmin+absheight-(y-ymin)/(ymax-ymin)*absheight);

    g.drawChars(aa,i0,ia,ix,iy);
  }

  /**
   * The mapped point becomes the left end of the text baseline, so the text extends right of and
   * above it.
   */
  public void drawString(String aa, double x, double y)
  {
    int ix,iy;

    if (xlog != 0)
      ix = (int)(xabsmin+(Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth);
    else
      ix = (int)(xabsmin+(x-xmin)/(xmax-xmin)*(abswidth));

    if (ylog != 0)
      iy = (int)(yabsmin+absheight-(Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    else
      iy = (int)(yabsmin+absheight-(y-ymin)/(ymax-ymin)*absheight);

    g.drawString(aa,ix,iy);
  }

  /**
   * Writes the strings as stacked lines, each one ystep data units below the previous.
   */
  public void drawString(String aa[], double x,double y, double ystep)
  {
    int n;
    double yy;

    n = aa.length;
    for (int i=0; i<n;i++)
    {
      yy = y-i*ystep;
      // an empty entry ends the list
      if ("".equals(aa[i])) break;
      drawString(aa[i],x,yy);
    }
  }

  /**
   * Draws a legend: for entry j a sample line of style i[j] from x0 to x0+x1 at height y0-j*y1,
   * then the text starting at x0+2*x1. Example x0=1, x1=0.5: the line spans 1 to 1.5 and the text
   * starts at 2.
   */
  public void drawString(String aa[], int i[], double x0,double y0, double x1, double y1)
  {
    double x[] = new double[2];
    double y[] = new double[2];

    int n;
    double xx,yy;

    n = aa.length;
    xx = x0 + 2.0*x1;
    for (int j=0; j<n;j++)
    {
      if ("".equals(aa[j])) break;
      x[0] = x0;
      x[1] = x0 + x1;
      y[0] = y0-j*y1;
      y[1] = y0-j*y1;
      // Lowers the text baseline by a fiftieth of the x data range relative to its sample line.
      yy = y[0]-(xmax-xmin)/50.0;
      // Goes through drawPlotLines, so the sample is clipped to the range and the stroke is reset
      // to one pixel afterwards.
      drawPlotLine(i[j],x,y);
      drawString(aa[j],xx,yy);
    }
  }

  /**
   * Outlines a w by h pixel rectangle centred on the data point; w/2 and h/2 are integer halves.
   */
  public void drawRect(double x, double y, int w, int h)
  {
    int ix,iy;

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - w/2);
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth-w/2);
    if (ylog != 0)
      iy = (int)(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+h/2));
    else
      iy = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight-h/2);

    g.draw(new Rectangle2D.Double(ix,iy,w,h));
  }

  /**
   * Outlines a bar from the data point down to the bottom edge of the plot area; its pixel width
   * is abswidth/300 in integer division.
   */
  public void drawBar(double x, double y)
  {
    int ix,iy,h;
    double w = abswidth/300;

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - w/2.0);
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth - w/2.0);
    if (ylog != 0)
    {
      iy = (int)(yabsmin + absheight -(Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
      h = (int)((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    }
    else
    {
      // With the y example above, y=25 gives top 245 and height 75, so the bar ends at 320, the
      // bottom edge.
      iy = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight);
      h = (int)((y-ymin)/(ymax-ymin)*absheight);
    }

    g.draw(new Rectangle2D.Double(ix,iy,w,h));
  }

  /**
   * Same geometry as drawBar, filled instead of outlined.
   */
  public void fillBar(double x, double y)
  {
    int ix,iy,h;
    double w = abswidth/300;

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - w/2.0);
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth - w/2.0);
    if (ylog != 0)
    {
      iy = (int)(yabsmin + absheight -(Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
      h = (int)((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    }
    else
    {
      iy = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight);
      h = (int)((y-ymin)/(ymax-ymin)*absheight);
    }

    g.fill(new Rectangle2D.Double(ix,iy,w,h));
  }

  /**
   * Filled version of drawRect, centred on the point.
   */
  public void fillRect(double x, double y, int w, int h)
  {
    int ix,iy;

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - w/2);
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth-w/2);
    if (ylog != 0)
      iy = (int)(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+h/2));
    else
      iy = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight-h/2);

    g.fill(new Rectangle2D.Double(ix,iy,w,h));
  }

  /**
   * Outlines an ellipse with a w by h pixel bounding box centred on the data point.
   */
  public void drawEllipse(double x, double y, int w, int h)
  {
    int ix,iy;

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - w/2);
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth-w/2);
    if (ylog != 0)
      iy = (int)(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+h/2));
    else
      iy = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight-h/2);

    g.draw(new Ellipse2D.Double(ix,iy,w,h));
  }

  /**
   * Filled version of drawEllipse.
   */
  public void fillEllipse(double x, double y, int w, int h)
  {
    int ix,iy;

    if (xlog != 0)
      ix = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - w/2);
    else
      ix = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth-w/2);
    if (ylog != 0)
      iy = (int)(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+h/2));
    else
      iy = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight-h/2);

    g.fill(new Ellipse2D.Double(ix,iy,w,h));
  }

   /**
    * Draws a regular polygon with i corners on a circle of r pixels around the point, starting
    * with a corner straight above it. For i=4 the corners lie at 90, 180, 270 and 360 degrees,
    * making a diamond; i must be positive or the angle step divides by zero.
    */
   public void drawPolygon(double x, double y, int r, int i)
  {
    int xp[] = new int[i+1];
    int yp[] = new int[i+1];
    double dangle = 2.0*Math.PI/i;

    GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD, xp.length );

    double angle =  Math.PI/2.0;

    for(int k = 0; k <= i; k++)
    {
      if (xlog != 0)
        xp[k] = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth + r*Math.cos(angle));
      else
        xp[k] = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth + r*Math.cos(angle));
      // Sine is subtracted so positive angles go up on screen.
      if (ylog != 0)
        yp[k] = (int)(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+r*Math.sin(angle)));
      else
        yp[k] = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight - r*Math.sin(angle));

      angle += dangle;

      // The first corner also opens the path; the loop's last pass at angle 90+360 degrees returns
      // to it and closes the outline.
      if(k == 0)
      {
        xp[i] = xp[k];
        yp[i] = yp[k];
        path.moveTo( xp[0], yp[0] );
      }
      else path.lineTo( xp[k], yp[k] );
    }

    g.draw ( path );
  }

  /**
   * Same corner layout as drawPolygon, but the path is filled with the even-odd rule.
   */
  public void fillPolygon(double x, double y, int r, int i)
  {
    int xp[] = new int[i+1];
    int yp[] = new int[i+1];
    double dangle = 2.0*Math.PI/i;

    GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD, xp.length );

    double angle =  Math.PI/2.0;

    for(int k = 0; k <= i; k++)
    {
      if (xlog != 0)
        xp[k] = (int)(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth + r*Math.cos(angle));
      else
        xp[k] = (int)(xabsmin + (x-xmin)/(xmax-xmin)*abswidth + r*Math.cos(angle));
      if (ylog != 0)
        yp[k] = (int)(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+r*Math.sin(angle)));
      else
        yp[k] = (int)(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight - r*Math.sin(angle));

      angle += dangle;

      if(k == 0)
      {
        xp[i] = xp[k];
        yp[i] = yp[k];
        path.moveTo( xp[0], yp[0] );
      }
      else path.lineTo( xp[k], yp[k] );
    }

    g.fill ( path );
  }

  /**
   * Draws an i-pointed star: outer tips at radius r and inner corners at 0.35*r, halfway in angle
   * between neighbouring tips, starting with a tip straight above the point. For i=5 the path runs
   * through 11 points, 5 tips and 5 inner corners, ending on the first tip.
   */
  public void drawStar(double x, double y, int r, int i)
  {
    double dangle = 2.0*Math.PI/i;
    double Ra = r;
    double Ri = 0.35*r;

    int xp[] = new int[2*i+2];
    int yp[] = new int[2*i+2];

    GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD, xp.length );

    // even indices hold the outer tips, odd indices the inner corners
    for(int k = 0; k <= i; k++)
    {
      double angle =  dangle*k+Math.PI/2.0;
      double a =  angle + dangle/2.0;
      if (xlog != 0)
      {
        xp[2*k] = (int)Math.floor(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth+ Ra*Math.cos(angle));
        xp[2*k+1] = (int)Math.floor(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth + Ri*Math.cos(a));
      }
      else
      {
        xp[2*k] = (int)Math.floor(xabsmin + (x-xmin)/(xmax-xmin)*abswidth+ Ra*Math.cos(angle));
        xp[2*k+1] = (int)Math.floor(xabsmin + (x-xmin)/(xmax-xmin)*abswidth + Ri*Math.cos(a));
      }
      if (ylog != 0)
      {
        yp[2*k] = (int)Math.floor(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+Ra*Math.sin(angle)));
        yp[2*k+1] = (int)Math.floor(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+Ri*Math.sin(a)));
      }
      else
      {
        yp[2*k] = (int)Math.floor(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight - Ra*Math.sin(angle));
        yp[2*k+1] = (int)Math.floor(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight - Ri*Math.sin(a));
      }

      // On the last pass the closing tip is set to the exact first tip so rounding cannot leave a
      // gap; the path loop below uses indices 0 through 2i.
      if (k == i)
      {
        xp[2*k] = xp[0];
        yp[2*k] = yp[0];
      }
    }
    for (int k = 0; k <= 2*i; k++)
    {
      if (k == 0)
        path.moveTo(xp[0],yp[0]);
      else
        path.lineTo(xp[k],yp[k]);
    }

    g.draw(path);
  }

  /**
   * Same point layout as drawStar, filled with the even-odd rule.
   */
  public void fillStar(double x, double y, int r, int i)
  {
    double dangle = 2.0*Math.PI/i;
    double Ra = r;
    double Ri = 0.35*r;

    int xp[] = new int[2*i+2];
    int yp[] = new int[2*i+2];

    GeneralPath path = new GeneralPath(GeneralPath.WIND_EVEN_ODD, xp.length );

    for(int k = 0; k <= i; k++)
    {
      double angle =  dangle*k+Math.PI/2.0;
      double a =  angle + dangle/2.0;
      if (xlog != 0)
      {
        xp[2*k] = (int)Math.floor(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth+ Ra*Math.cos(angle));
        xp[2*k+1] = (int)Math.floor(xabsmin + (Math.log10(x-xmin+10.0)-1.0)/(xminmaxlog)*abswidth + Ri*Math.cos(a));
      }
      else
      {
        xp[2*k] = (int)Math.floor(xabsmin + (x-xmin)/(xmax-xmin)*abswidth+ Ra*Math.cos(angle));
        xp[2*k+1] = (int)Math.floor(xabsmin + (x-xmin)/(xmax-xmin)*abswidth + Ri*Math.cos(a));
      }
      if (ylog != 0)
      {
        yp[2*k] = (int)Math.floor(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+Ra*Math.sin(angle)));
        yp[2*k+1] = (int)Math.floor(yabsmin + absheight -((Math.log10(y-ymin+10.0)-1.0)/(yminmaxlog)*absheight+Ri*Math.sin(a)));
      }
      else
      {
        yp[2*k] = (int)Math.floor(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight - Ra*Math.sin(angle));
        yp[2*k+1] = (int)Math.floor(yabsmin + absheight -(y-ymin)/(ymax-ymin)*absheight - Ri*Math.sin(a));
      }

      if (k == i)
      {
        xp[2*k] = xp[0];
        yp[2*k] = yp[0];
      }
    }
    for (int k = 0; k <= 2*i; k++)
    {
      if (k == 0)
        path.moveTo(xp[0],yp[0]);
      else
        path.lineTo(xp[k],yp[k]);
    }

    g.fill(path);
  }

  /**
   * Draws ticnr+1 vertical tic marks evenly spaced from xmin to xmax along the bottom edge, each
   * ticunit data units long in y. updown 0 draws them downward below the edge, any other value
   * upward into the plot; their vertical extent always uses the linear y mapping.
   */
  public void drawXTic (int ticnr, double ticunit, int updown)
  {
    int ix,iy,iy0,iy1;

    double xstep = (xmax-xmin)/ticnr;
    double xx = xmin;
    double yy = ymin;
    double zz = ticunit;
    for (int ir=0; ir<=ticnr; ir++)
    {
      if (xlog != 0)
        ix = (int)(xabsmin + (Math.log10(xx-xmin+10.0)-1.0)/(xminmaxlog)*abswidth);
      else
        ix = (int)(xabsmin + (xx-xmin)/(xmax-xmin)*abswidth);
      iy = (int)(yabsmin + absheight -(yy-ymin)/(ymax-ymin)*absheight);
      iy0 = (int)(yabsmin + absheight -(yy-zz-ymin)/(ymax-ymin)*absheight);
      iy1 = (int)(yabsmin + absheight -(yy+zz-ymin)/(ymax-ymin)*absheight);
      if (updown == 0)
        g.draw(new Line2D.Double(ix,iy,ix,iy0));
      else
        g.draw(new Line2D.Double(ix,iy,ix,iy1));

      xx += xstep;
    }
  }

  /**
   * Draws ticnr+1 horizontal tic marks evenly spaced from ymin to ymax along the left edge,
   * ticunit data units long in x; updown 0 points them left, out of the plot, any other value
   * right. Their horizontal extent always uses the linear x mapping.
   */
  public void drawYTic (int ticnr, double ticunit, int updown)
  {
    int ix,iy,ix0,ix1;

    double ystep = (ymax-ymin)/ticnr;
    double yy = ymin;
    double xx = xmin;
    double zz = ticunit;
    for (int ir=0; ir<=ticnr; ir++)
    {
      if (ylog != 0)
        iy = (int)(yabsmin + absheight -(Math.log10(yy-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
      else
        iy = (int)(yabsmin + absheight -(yy-ymin)/(ymax-ymin)*absheight);
      ix = (int)(xabsmin + (xx-xmin)/(xmax-xmin)*abswidth);
      ix0 = (int)(xabsmin + (xx-zz-xmin)/(xmax-xmin)*abswidth);
      ix1 = (int)(xabsmin + (xx+zz-xmin)/(xmax-xmin)*abswidth);
      if (updown == 0)
        g.draw(new Line2D.Double(ix,iy,ix0,iy));
      else
        g.draw(new Line2D.Double(ix,iy,ix1,iy));

      yy += ystep;
    }
  }

  /**
   * Vertical grid lines at the same ticnr+1 positions as drawXTic, spanning the full y range via
   * drawLine and g's current stroke.
   */
  public void drawXGrid(int ticnr)
  {
    double xstep = (xmax-xmin)/ticnr;
    double xx = xmin;
    for (int ir=0; ir<=ticnr; ir++)
    {
      drawLine(0,xx,ymin,xx,ymax);
      xx += xstep;
    }
  }

  /**
   * Horizontal grid lines at the ticnr+1 positions of drawYTic, spanning the full x range.
   */
  public void drawYGrid (int ticnr)
  {
    double ystep = (ymax-ymin)/ticnr;
    double yy = ymin;
    for (int ir=0; ir<=ticnr; ir++)
    {
      drawLine(0,xmin,yy,xmax,yy);
      yy += ystep;
    }
  }

  /**
   * Writes the x value of each of the ticnr+1 tic positions below the bottom edge, moved left by a
   * fortieth of the width and down by a twentieth of the height.
   */
  public void drawXNumbers(int ticnr)
  {
    int ix,iy;
    Locale us = new Locale("US");

    double xstep = (xmax-xmin)/ticnr;
    double xx = xmin;
    double yy = ymin;
    String cs;
    for (int ir=0; ir<=ticnr; ir++)
    {
      if (xlog != 0)
        ix = (int)(xabsmin + (Math.log10(xx-xmin+10.0)-1.0)/(xminmaxlog)*abswidth-abswidth/40.0);
      else
        ix = (int)(xabsmin + (xx-xmin)/(xmax-xmin)*abswidth-abswidth/40.0);
      if (ylog != 0)
        iy = (int)(yabsmin + absheight -(Math.log10(yy-ymin+10.0)-1.0)/(yminmaxlog)*absheight+absheight/20.0);
      else
        iy = (int)(yabsmin + absheight -(yy-ymin)/(ymax-ymin)*absheight+absheight/20.0);
      // Four significant digits padded to at least six characters, so 2.5 becomes " 2.500".
      cs = String.format(us,"%6.4g",xx);
      g.drawString(cs,ix,iy);

      xx += xstep;
    }
  }

   /**
    * Writes the y value of each of the ticnr+1 tic positions to the left of the plot area, in the
    * same number format as drawXNumbers.
    */
   public void drawYNumbers(int ticnr)
  {
    int ix,iy;
    Locale us = new Locale("US");

    double ystep = (ymax-ymin)/ticnr;
    double yy = ymin;
    double xx = xmin;
    String cs;
    for (int ir=0; ir<=ticnr; ir++)
    {
      if (xlog != 0)
        ix = (int)((xabsmin +(Math.log10(xx-xmin+10.0)-1.0)/(xminmaxlog)*abswidth - abswidth/200.0) - abswidth/10.0);
      else
        ix = (int)(xabsmin + (xx-xmin)/(xmax-xmin)*(abswidth)/200.0 - abswidth/10.0);
      if (ylog != 0)
        iy = (int)(yabsmin + absheight -(Math.log10(yy-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
      else
        iy = (int)(yabsmin + absheight -(yy-ymin)/(ymax-ymin)*absheight)+5;

      cs = String.format(us,"%6.4g",yy);
      g.drawString(cs,ix,iy);

      yy += ystep;
    }
  }

  /**
   * Starts the x axis label at the horizontal middle of the range, below the bottom edge by a
   * twelfth of the plot width.
   */
  public void drawXLabel(String c)
  {
    int iy,ix;
    double yy;
    double xx = xmin + (xmax - xmin)/2.0;
    yy = ymin;
    if (xlog != 0)
      ix = (int)(xabsmin+(Math.log10(xx-xmin+10.0)-1.0)/(xminmaxlog)*(abswidth));
    else
      ix = (int)(xabsmin+(xx-xmin)/(xmax-xmin)*(abswidth));

    if (ylog != 0)
      iy = (int)(yabsmin+absheight-(Math.log10(yy-ymin+10.0)-1.0)/(yminmaxlog)*absheight+abswidth/12.0);
    else
      iy = (int)(yabsmin+absheight-(yy-ymin)/(ymax-ymin)*absheight+abswidth/12.0);

    g.drawString(c,ix,iy);

  }

  /**
   * Draws the y axis label rotated to read upward, left of the plot at the vertical middle of the
   * range. On a log x axis the offset xmin-2.7 maps to log10(7.3)-1, a negative fraction, which
   * puts it left of the left edge.
   */
  public void drawYLabel(String c)
  {
    AffineTransform at;
    int iy,ix;
    double xx = xmin - (xmax - xmin)/6.0;
    double yy;
    yy = ymax - (ymax - ymin)/2.0;

    if (xlog != 0)
    {
      xx = xmin - 2.7;
      ix = (int)(xabsmin+(Math.log10(xx-xmin+10.0)-1.0)/(xminmaxlog)*(abswidth));
    }
    else
      ix = (int)(xabsmin+(xx-xmin)/(xmax-xmin)*(abswidth));

    if (ylog != 0)
      iy = (int)(yabsmin+absheight-(Math.log10(yy-ymin+10.0)-1.0)/(yminmaxlog)*absheight);
    else
      iy = (int)(yabsmin+absheight-(yy-ymin)/(ymax-ymin)*absheight);

    // Saving and restoring the transform keeps the translation and rotation from affecting
    // anything drawn afterwards.
    at = g.getTransform();
    g.translate(ix,iy);
    g.rotate(270.0*Math.PI/180.0);
    g.drawString(c,0,0);
    g.setTransform(at);
  }

  /**
   * Places a title starting at the horizontal middle, abswidth/40 pixels above the top edge; it
   * uses the linear mapping whatever the log flags are.
   */
  public void drawLabel(String c)
  {
    int iy,ix;
    double yy,xx;
    xx = xmin + (xmax - xmin)/2.0;
    yy = ymax;
    ix = (int)(xabsmin+(xx-xmin)/(xmax-xmin)*(abswidth));
    iy = (int)(yabsmin+absheight-(yy-ymin)/(ymax-ymin)*absheight)-(int)(abswidth/40.0);

    g.drawString(c,ix,iy);
  }

  /**
   * Writes text at a data point through drawString, so log axes apply.
   */
  public void drawAdditionalLabel(String c, double x, double y)
  {
    drawString(c,x,y);
  }

  /**
   * Marks the first i points with five-pointed stars of radius abswidth/100 pixels, skipping
   * points outside the data range.
   */
  public void drawMouseTic(double x[], double y[], int i)
  {
    for (int k = 0; k<i; k++)
      if (x[k] >= xmin && x[k] <=xmax)
        if (y[k] >= ymin && y[k] <=ymax)
          drawStar(x[k],y[k],abswidth/100,5);
  }

  /**
   * Filled version of drawMouseTic.
   */
  public void fillMouseTic(double x[], double y[], int i)
  {
    for (int k = 0; k<i; k++)
      if (x[k] >= xmin && x[k] <=xmax)
        if (y[k] >= ymin && y[k] <=ymax)
          fillStar(x[k],y[k],abswidth/100,5);
  }

  /**
   * Wraps one series in one-row arrays with index 0 and point count x.length, so drawPlotLines
   * draws it with style no and marker character ca[0].
   */
  public void drawPlotLine(int no, double x[], double y[], char ca[])
  {
    int iidx = 0;
    int[] icol;
    icol = new int[1];
    icol[0] = no;
    int lx = x.length;
    int k[] = new int[1];
    k[0] = lx;
    double[][]xx,yy;
    xx = new double[1][lx];
    yy = new double[1][lx];
    for (int i = 0; i< lx; i++)
    {
      xx[0][i] = x[i];
      yy[0][i] = y[i];
    }
    drawPlotLines(iidx,icol,xx,yy,k,ca);
  }

  /**
   * Same wrapping as the form above, with '+' as the marker character for codes 10 to 19.
   */
  public void drawPlotLine(int no, double x[], double y[])
  {
    char cc[] = new char[1];
    cc[0] = '+';

    int iidx = 0;
    int[] icol;
    icol = new int[1];
    icol[0] = no;
    int lx = x.length;
    int k[] = new int[1];
    k[0] = lx;
    double[][]xx,yy;
    xx = new double[1][lx];
    yy = new double[1][lx];
    for (int i = 0; i< lx; i++)
    {
      xx[0][i] = x[i];
      yy[0][i] = y[i];
    }
    drawPlotLines(iidx,icol,xx,yy,k,cc);
  }

  /**
   * Uses only col[0] as the style, since the series is wrapped at index 0.
   */
  public void drawPlotLines(int col[], double x[], double y[])
  {
    char cc[] = new char[1];
    cc[0] = '+';

    int idx = 0;
    int lx = x.length;
    int k[] = new int[1];
    k[0] = lx;
    double[][]xx,yy;
    xx = new double[1][lx];
    yy = new double[1][lx];
    for (int i = 0; i< lx; i++)
    {
      xx[0][i] = x[i];
      yy[0][i] = y[i];
    }
    drawPlotLines(idx,col,xx,yy,k,cc);
  }

  // style codes: 0-9 line strokes, 10-19 character markers, 20 and above shape markers
  public void drawPlotLines(int idx, int col[], double x[][], double y[][], int m[], char ca[])
  {
    double m0,c0;

    // Marker size in pixels, a hundredth of the width and an eightieth of the height, in integer
    // division.
    int absmark = abswidth/100;
    int absmarkh = absheight/80;

    if (col[idx] >= 0 && col[idx] < 10)
    {  
      switch (col[idx])
      {
        case 0:
          g.setStroke(new BasicStroke(1.0f));
          break;
        case 1:
          g.setStroke(dashStroke1);
          break;
        case 2:
          g.setStroke(dashStroke2);
          break;
        case 3:
          g.setStroke(dashStroke3);
          break;
        case 4:
          g.setStroke(dashStroke4);
          break;
        case 5:
          g.setStroke(new BasicStroke(2.0f));
          break;
        case 6:
          g.setStroke(dashStroke5);
          break;
        case 7:
          g.setStroke(dashStroke6);
          break;
        case 8:
          g.setStroke(dashStroke7);
          break;
        case 9:
          g.setStroke(dashStroke8);
          break;
      }

      // segments leaving the plot area are clipped at its border
      for (int i=0;i<m[idx]-1;i++)
      {
        // A segment with both ends outside the range is skipped, even where it passes through the
        // plot area.
        if (x[idx][i] >=xmin && x[idx][i] <=xmax && y[idx][i] >=ymin && y[idx][i] <=ymax)
        {
          if (x[idx][i+1] >=xmin && x[idx][i+1] <=xmax && y[idx][i+1] >=ymin && y[idx][i+1] <=ymax)
            drawLine(0,x[idx][i],y[idx][i],x[idx][i+1],y[idx][i+1]);
          else
          {
            // The point at m0 of the way from i to i+1 where the segment first crosses a border,
            // on whichever side it leaves.
            m0 = 1.0;
            // Example with xmax=10: from (5,5) to (15,5), m0 = (10-5)/(15-5) = 0.5, so the line
            // stops at (10,5).
            if (x[idx][i+1] > xmax) m0 = Math.min(m0,(xmax-x[idx][i])/(x[idx][i+1]-x[idx][i]));
            if (x[idx][i+1] < xmin) m0 = Math.min(m0,(xmin-x[idx][i])/(x[idx][i+1]-x[idx][i]));
            if (y[idx][i+1] > ymax) m0 = Math.min(m0,(ymax-y[idx][i])/(y[idx][i+1]-y[idx][i]));
            if (y[idx][i+1] < ymin) m0 = Math.min(m0,(ymin-y[idx][i])/(y[idx][i+1]-y[idx][i]));
            drawLine(0,x[idx][i],y[idx][i],x[idx][i]+m0*(x[idx][i+1]-x[idx][i]),y[idx][i]+m0*(y[idx][i+1]-y[idx][i]));
          }
        }
        else if (x[idx][i+1] >=xmin && x[idx][i+1] <=xmax && y[idx][i+1] >=ymin && y[idx][i+1] <=ymax)
        {
          // The segment enters at c0 of the way from i to i+1, past the last border it crosses.
          c0 = 0.0;
          // Example with xmin=0: from (-5,2) to (5,2), c0 = (0+5)/(5+5) = 0.5, so the line starts
          // at (0,2).
          if (x[idx][i] < xmin) c0 = Math.max(c0,(xmin-x[idx][i])/(x[idx][i+1]-x[idx][i]));
          if (x[idx][i] > xmax) c0 = Math.max(c0,(xmax-x[idx][i])/(x[idx][i+1]-x[idx][i]));
          if (y[idx][i] < ymin) c0 = Math.max(c0,(ymin-y[idx][i])/(y[idx][i+1]-y[idx][i]));
          if (y[idx][i] > ymax) c0 = Math.max(c0,(ymax-y[idx][i])/(y[idx][i+1]-y[idx][i]));
          drawLine(0,x[idx][i]+c0*(x[idx][i+1]-x[idx][i]),y[idx][i]+c0*(y[idx][i+1]-y[idx][i]),x[idx][i+1],y[idx][i+1]);
        }  
      }  
      // Restores a plain one-pixel stroke so later drawing is not dashed or thick.
      g.setStroke(new BasicStroke(1.0f));
    }  
    else if (col[idx] >= 10 && col[idx] <= 19)
    {
      for (int i=0;i<m[idx];i++)
      {
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
        {
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
          {
            // Every point of the series uses the same character ca[idx].
            drawChar(ca[idx],x[idx][i],y[idx][i]);
          }
        }
      }
    }
    else if (col[idx] == 20)
    {
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            drawRect(x[idx][i],y[idx][i],absmark,absmarkh);
    }
    else if (col[idx] == 21)
    {
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            fillRect(x[idx][i],y[idx][i],absmark,absmarkh);
    }
    else if (col[idx] == 22)
    {  
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            drawEllipse(x[idx][i],y[idx][i],absmark,absmarkh);
    }
    else if (col[idx] == 23)
    {  
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            fillEllipse(x[idx][i],y[idx][i],absmark,absmarkh);
    }
    else if (col[idx] >=24 && col[idx] <= 27)
    {  
      // Codes 24 to 27 become polygons with 3 to 6 corners.
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            drawPolygon(x[idx][i],y[idx][i],absmark,col[idx]-21);
    }
    else if (col[idx] >=28 && col[idx] <= 31)
    {  
      // Codes 28 to 31 become filled polygons with 3 to 6 corners.
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            fillPolygon(x[idx][i],y[idx][i],absmark,col[idx]-25);
    }
    else if (col[idx] >=32 && col[idx] <= 35)
    {  
      // Codes 32 to 35 become stars with 3 to 6 points.
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            drawStar(x[idx][i],y[idx][i],absmark,col[idx]-29);
    }
    else if (col[idx] >=36 && col[idx] <= 39)
    {  
      // Codes 36 to 39 become filled stars with 3 to 6 points.
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            fillStar(x[idx][i],y[idx][i],absmark,col[idx]-33);
    }
    else if (col[idx] == 40)
    {  
      // Bars use their own width and reach down to the bottom edge, ignoring the marker size.
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            drawBar(x[idx][i],y[idx][i]);
    }
    else if (col[idx] == 41)
    {  
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            fillBar(x[idx][i],y[idx][i]);
    }
    else if (col[idx] >= 42)
    {
      // Every code from 42 upward draws the same three-pointed star outline.
      for (int i=0;i<m[idx];i++)
        if (x[idx][i] >=xmin && x[idx][i] <=xmax)
          if (y[idx][i] >=ymin && y[idx][i] <=ymax)
            drawStar(x[idx][i],y[idx][i],absmark,3);
    }
  }
}

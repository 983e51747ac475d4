/*
 * Displays and prints a two-dimensional plot whose data, axis ranges, labels and grid flags live
 * in a shared Plot object. Each paint or print first clears the background. Then drawShapes sizes
 * a frame from the panel's current size, writes that frame back into the Plot, and builds a fresh
 * PlotShapesSW on the given Graphics2D. That helper draws the grids, the marked points from setXY,
 * every data line, then ticks, numbers and labels, in that order. The plotVerisiEkle methods only
 * forward data to the Plot, so the picture changes only after yenidenciz requests a repaint.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Plot2D2 extends JPanel implements Printable
{
  private static final long serialVersionUID = 976389465L;
  public Graphics2D g;
  public Plot p1;
  static final Color bg = Color.white;
  static final Color fg = Color.black;
  static final Color red = Color.red;
  static final Color white = Color.white;
  static final BasicStroke stroke = new BasicStroke(1.0f);
  static final BasicStroke boldStroke = new BasicStroke(2.0f);
  public PlotShapesSW ps;
  /**
   * Marked points handed to fillMouseTic on each paint; only the first xn entries are meaningful,
   * and the arrays start with room for 200.
   */
  double xx[], yy[];
  int xn;
  Font f1;
  String fontnames[];
  Font fonts[];
  public int fontnumber, fontsize = 14;
  int fonttype = Font.BOLD;

  
  public Plot2D2(Plot p1) {
    setBackground(bg);
    setForeground(fg);
    setGraphics();
    this.p1 = p1;
    xx = new double[200];
    yy = new double[200];
    xn = 0;
  }

  public void setGraphics() //bu kisim sadece fontlari icermektedir. 
  {                             //fontnames dizisi ile fontlara isimleriyle de ulasilabilir.
    fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();
    fontnames = new String[fonts.length];
    for (int i = 0; i < fonts.length; i++) {
      fontnames[i] = fonts[i].getFontName();
    }
    // This runs from the constructor while fontnumber is still 0 and fontsize is already 14 from
    // its field initializer, so the starting font is the first installed font, bold, at size 14.
    f1 = fonts[fontnumber].deriveFont(Font.BOLD, fontsize);
  }

  @Override
  public void setFont(Font f1) //dahil edilen font ile set etmeyi saglar.
  {
    this.f1 = f1;
    super.setFont(f1);
  }

  public void setFont(int fontnumber) //verilen fontnumber ile set etmeyi saglar.
  {
    this.fontnumber = fontnumber;
    // Picks the font by index from the list built in setGraphics, so the index must lie within
    // that list; the stored size and style are not applied here.
    f1 = fonts[fontnumber];
  }

  public void setFontSize(int fontsize) //yazi boyutunu da handle edebilmeyi saglar.
  {
    this.fontsize = fontsize;
  }

  public void setFontType(int fonttype) //yazi type'i seklinde ayralayabilmeyi saglar Font.PLAIN, Font.BOLD,Font.ITALIC veyahut Font.ITALIC | Font.BOLD 
  {
    // Font.PLAIN, BOLD, ITALIC and BOLD|ITALIC are the values 0 to 3, so any larger value falls
    // back to plain.
    if (fonttype > 3)
      this.fonttype = Font.PLAIN;
    else
      this.fonttype = fonttype;
  }

  public void setXY(double[] xs, double[] ys, int xn) 
  //plot islemi yapilacak noktalari atamada kullanilir.
  {
    this.xn = xn;
    // The buffers only grow, so a later smaller count reuses the old arrays; xs and ys must each
    // hold at least xn values.
    if (xn > xx.length) {
      xx = new double[xn];
      yy = new double[xn];
    }
    for (int i = 0; i < this.xn; i++) {
      xx[i] = xs[i];
      yy[i] = ys[i];
    }
  }

  public void yenidenPlotDatasiOku(Plot p1) 
  //yeni Plot verisini atar.
  {
    this.p1 = p1;
  }

  public void plotVerisiEkle(double[] x, double[] y, int type, int r, int g, int b) 
  //Plot nesnesine veri ekler.
  {
    p1.addData(x, y, type, r, g, b);
  }

  public void plotVerisiEkle(double[][] xs, double[][] ys, int[] types, int[] r, int[] g, int[] b) {
    p1.addData(xs, ys, types, r, g, b);
  }

  public void plotVerisiEkle(f_x function, double xmin, double xmax, int nfunction, int type, int r, int g, int b) {
    p1.addFunction(function, xmin, xmax, nfunction, type, r, g, b);
  }

  public void yenidenciz() {
    repaint();
  }

  public void yazdir() 
  {
    PrinterJob pjob = PrinterJob.getPrinterJob();
    pjob.setPrintable(this);
    // printDialog returns false when the user cancels, and then nothing is printed.
    if (pjob.printDialog()) 
    {
      try {
        pjob.print();
      } catch (Exception e) {
        e.printStackTrace();
        JOptionPane.showMessageDialog(this, "Yazdırılamadı: " + e.getMessage());
      }
    }
  }
  
  @Override
  public int print(Graphics g, PageFormat pf, int pageIndex)
      throws PrinterException {
    // The whole plot goes on one page, so only page index 0 exists; the drawing is sized from the
    // panel's on-screen size, not from the page.
    if (pageIndex >= 1)
      return Printable.NO_SUCH_PAGE;
    ((Graphics2D) g).translate(pf.getImageableX(), pf.getImageableY());
    super.paintComponent(g);
    drawShapes((Graphics2D) g);
    return Printable.PAGE_EXISTS;
  }

  public void drawShapes(Graphics2D g) {
    Dimension d = getSize();
    this.g = g;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    int w = d.width;
    int h = d.height;
    // For an 800x600 panel, bmar is 8 and rmar is 12, so w becomes 788 and h becomes 592, giving a
    // frame at (197, 118) of size 512 by 414; the bottom margin comes from the width and the right
    // margin from the height.
    int bmar = (int) (d.width / 100.);
    int rmar = (int) (d.height / 50.);
    w = w - rmar;
    h = h - bmar;
    // These frame values are stored in the shared Plot, so anything reading them from p1 sees the
    // layout of the last paint.
    p1.xabsmin = (int) (0.25 * w);
    p1.yabsmin = (int) (0.2 * h);
    p1.abswidth = (int) (0.65 * w);
    p1.absheight = (int) (0.7 * h);
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
    g.setStroke(stroke);
    g.setPaint(fg);
    // Cerceve olusturulur.
    g.drawRect(p1.xabsmin, p1.yabsmin, p1.abswidth, p1.absheight);
    //eksenler olusturulur.
    ps = new PlotShapesSW(g, p1.xabsmin, p1.yabsmin, p1.absheight, p1.abswidth, p1.xmin, p1.xmax, p1.ymin, p1.ymax, 0, 0, f1, fontsize, fonttype);
    // Grids are drawn before the data lines so the curves lie on top of them.
    if (p1.xgridon != 0)
      ps.drawXGrid(p1.xntic);
    if (p1.ygridon != 0)
      ps.drawYGrid(p1.yntic);
    ps.fillMouseTic(xx, yy, xn);
    for (int i = 0; i < p1.nline; i++) 
    {
      // Each line gets its own RGB colour from the Plot's red, green and blue arrays, and index i
      // matches the line drawn next.
      g.setPaint(new Color(p1.red[i], p1.green[i], p1.blue[i]));
      ps.drawPlotLines(i, p1.plottype, p1.x, p1.y, p1.n, p1.ch);
    }
    g.setPaint(fg);
    // Tick length is one eightieth of the opposite axis range in data units; for example, a y
    // range of 0 to 40 gives 0.5.
    ps.drawXTic(p1.xntic, (p1.ymax - p1.ymin) / 80., 0);
    ps.drawYTic(p1.yntic, (p1.xmax - p1.xmin) / 80., 0);
    ps.drawXNumbers(p1.xntic);
    ps.drawYNumbers(p1.yntic);
    ps.drawLabel(p1.label);
    ps.drawXLabel(p1.xlabel);
    ps.drawYLabel(p1.ylabel);
  }

  @Override
  public void paintComponent(Graphics g) {
    // Clearing with the background colour first keeps earlier frames from showing through the new
    // drawing.
    super.paintComponent(g);
    drawShapes((Graphics2D) g);
  }
  
 
}//class sonu

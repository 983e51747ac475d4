/*
 * Swing panel that draws and prints the plot held in p1, and forwards most of its public methods
 * to the matching method on p1. The constructors create or receive the Plot, load the fonts
 * installed on the local graphics environment, and start an empty list of mouse-marked points.
 * paintComponent and print both call drawShapes. drawShapes recomputes the plot frame from the
 * current panel size, writes it into p1, builds a PlotShapesSW from that frame, p1's ranges and
 * the font settings, then draws the frame, grids, marked points, data lines, labels and arrows,
 * and lastly the tics, numbers and axis labels. Changes made through the forwarding methods show
 * only on the next repaint, for example after yenidenciz.
 */
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.IOException;
import java.io.UncheckedIOException;

import javax.swing.JPanel;

// plot kullanarak 2 boyutlu cizim yapar.

public class Plot2D extends JPanel implements Printable {

	private static final long serialVersionUID = 52260969731900357L;
	public Graphics2D g;

    // owns a Plot object
    public Plot p1;
    static final Color bg = Color.white;
    static final Color fg = Color.black;
    static final Color red = Color.red;
    static final Color white = Color.white;
    static final BasicStroke stroke = new BasicStroke(1.0f);
    static final BasicStroke boldStroke = new BasicStroke(2.0f);

    /**
     * Rebuilt on every drawShapes call, so it always scales with the latest frame and ranges.
     */
    PlotShapesSW ps;

    /**
     * Font handed to PlotShapesSW. setGraphics derives it, and the setFont overloads replace it.
     */
    Font f1;
    String fontnames[];
    Font fonts[];
    /**
     * Index into fonts used by setGraphics, so at least three installed fonts are needed.
     */
    int fontnumber = 2;
    int fontsize = 16;
    /**
     * Starts at 50, but setFontType maps any value above 3 to 0.
     */
    int fonttype = 50;
    /**
     * Points marked by mouse clicks, drawn by drawMouseTic; xn is how many of the slots (200 at
     * first, more when setXY is given more) are in use.
     */
    double[] xx,yy;
    int xn;
    /**
     * Read in the constructors, before layout, when Swing normally reports 0x0. drawShapes
     * refreshes d on each call.
     */
    Dimension d;
    int dx,dy;

    // construct from a given Plot object
    public Plot2D(Plot p1) {
  	    d = getSize();
	    dx = d.width;
	    dy = d.height;
        // inherit the Plot object data
        this.setGraphics();
        this.setFont(new Font("TimesRoman", Font.PLAIN, 16));
        // Reads from the argument before this.p1 is assigned, so a null argument throws
        // NullPointerException here. fontsize reaches PlotShapesSW, but f1 is not re-derived.
        this.setFontSize(p1.fontsize);
        this.setFontType(p1.fonttype);
        setBackground(Color.white);
        setForeground(Color.black);
        this.p1 = p1;
        xx = new double[200];
        yy = new double[200];
        xn = 0;
    }

    public Plot2D() {
	  d = getSize();
	  dx = d.width;
	  dy = d.height;
        // initialize swing components
        setBackground(Color.white);
        setForeground(Color.black);

        // If the Plot cannot be built, a message is printed and construction continues with p1
        // still null.
        try {
            p1 = new Plot();
        } catch (IOException ioException) {
            System.err.println("IOExceptionin opening plot");
        }
        xx = new double[200];
        yy = new double[200];
        xn = 0;

        this.setGraphics();
    }

    public Plot2D(String s1, String s2, String s3,
            int xgridon, int ygridon, int xntic, int yntic,
            String lab[], int[] plot_line1, int[] plot_line2,
            int[] plot_line3, int[] plot_line4) {
        // initialize swing components
        setBackground(Color.white);
        setForeground(Color.black);

        // Unlike the other constructors, an IOException here is rethrown as UncheckedIOException,
        // so the panel is never created.
        try {
            p1 = new Plot(s1, s2, s3, xgridon, ygridon, xntic, yntic,lab, plot_line1,
                    plot_line2, plot_line3, plot_line4);
        } catch (IOException ioException) {
            System.err.println("IOExceptionin opening plot");
            throw new UncheckedIOException(ioException);
        }

        this.setGraphics();
        xx = new double[200];
        yy = new double[200];
        xn = 0;
    }



    /**
     * Lists every installed font, keeps their names, and derives a bold f1 at the current fontsize
     * from fonts[fontnumber]. A later setFontSize does not change f1 unless this method runs
     * again.
     */
    public void setGraphics() {
        fonts = GraphicsEnvironment.getLocalGraphicsEnvironment().getAllFonts();

        fontnames = new String[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            fontnames[i] = fonts[i].getFontName();
        }
        f1 = fonts[fontnumber].deriveFont(Font.BOLD, fontsize);
    }

    /**
     * Needs setGraphics first; otherwise fonts is null. Uses fonts[2] as installed, at its own
     * size and style.
     */
    public void setFont() {
        f1 = fonts[2];
    }

    public void setFont(int index) {
        f1 = fonts[index];
    }

    public void setFont(Font f) {
        f1 = f;
    }

    public void setFontSize(int size) {
        this.fontsize = size;
    }

    /**
     * For example, 5 becomes 0 and 2 stays 2. Negative values pass through unchanged.
     */
    public void setFontType(int type) {
        if (type > 3) {
            this.fonttype = 0;
        } else {
            this.fonttype = type;
        }
    }
	
	
  /**
   * Replaces the marked points rather than appending. neq must not exceed the length of x or y,
   * or ArrayIndexOutOfBoundsException is thrown; the slots grow to neq when it exceeds them.
   */
  public void setXY(double[] x, double[] y, int neq){
    this.xn = neq;
    // Growing allocates new arrays and drops the old points, which is fine because the first neq
    // slots are overwritten next.
    if (neq > xx.length) {
        xx = new double[neq];
        yy = new double[neq];
    }
    for (int k = 0; k < this.xn; k++) {
        this.xx[k] = x[k];		  
        this.yy[k] = y[k];		  
    }  
  }  
  

    /**
     * If the new Plot fails to build, p1 keeps its previous object, since the assignment never
     * happens. This method does not repaint.
     */
    public void yenidenPlotDatasiOku() {

        try {
            p1 = new Plot();
        } catch (IOException ioException) {
            System.err.println("IOExceptionin opening plot");
        }
    }

    public void yenidenPlotDatasiOku(Plot p) {
        this.p1 = p;
    }

    public void plotVerisiEkle(double[] x, double[] y, int i, int r, int g, int b) {
        p1.addData(x, y, i, r, g, b);
    }

    public void plotVerisiEkle(double[][] x, double[][] y, int[] i, int[] r, int[] g, int[] b) {
        p1.addData(x, y, i, r, g, b);
    }

    /**
     * Gives every line, one per row of x, type 0 and color components 0, 0, 0 through all-zero
     * arrays.
     */
    public void plotVerisiEkle(double[][] x, double[][] y) {
		int[] i = new int[x.length];
		int[] r = new int[x.length];
		int[] g = new int[x.length];
		int[] b = new int[x.length];
        p1.addData(x, y, i, r, g, b);
    }

    public void plotVerisiEkle(f_x f_plot, double x1, double x2, int n_plot, int i, int r, int g, int b) {
        p1.addFunction(f_plot, x1, x2, n_plot, i, r, g, b);
    }

    /**
     * On IOException the message is printed and the previous p1 is kept, unlike the matching
     * constructor, which rethrows.
     */
    public void yenidenPlotDatasiOku(String s1, String s2, String s3,
            int xgridon, int ygridon, int xntic, int yntic,
            String lab[], int[] plot_line1, int[] plot_line2,
            int[] plot_line3, int[] plot_line4) {
        // initialize swing components
        setBackground(Color.white);
        setForeground(Color.black);

        try {
            p1 = new Plot(s1, s2, s3, xgridon, ygridon, xntic, yntic,lab, plot_line1,
                plot_line2, plot_line3, plot_line4);
        } catch (IOException ioException) {
            System.err.println("IOExceptionin opening plot");
        }
    }

    /**
     * repaint only schedules paintComponent, which then calls drawShapes, so the new data appears
     * on a later paint pass.
     */
    public void yenidenciz() {

        this.repaint();

    }

	// yazdirirken yarim olcekte cizer
    public int print (Graphics g, PageFormat pf, int pi) throws PrinterException {
        // Only page index 0 exists, so a print job gets exactly one page.
        if (pi >= 1) {
            return Printable.NO_SUCH_PAGE;
        }
        // Clears the area with the panel background before drawing.
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
		// The transform is restored after drawing, so the translate and scale do not carry over to
		// the caller's Graphics.
		AffineTransform Saved = g2.getTransform();
        // Drawing starts at the page's printable area. The layout still comes from the on-screen
        // panel size, so an 800x600 panel prints at 400x300.
        g2.translate(pf.getImageableX(), pf.getImageableY());
        g2.scale(0.5,0.5);
        drawShapes(g2);
        g2.setTransform(Saved);
        return Printable.PAGE_EXISTS;
    }
	

    // draws the frame, grids, lines, labels and axis numbers of the plot
    public void drawShapes(Graphics2D g2) {
        // Reads the size on every call, so the frame follows resizing.
        this.d = getSize();
        int width;
        int height;

        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			     RenderingHints.VALUE_ANTIALIAS_ON);
                 

        // plot icin ayrilan yeri belirliyorum.
        width  = this.d.width;
        height = this.d.height;
        
        // h1 comes from the width and h2 from the height, but each is subtracted from the other
        // dimension. For an 800x600 panel, h1=8 and h2=12, so width=788 and height=592.
        int h1 = (int)(this.d.width /100.);
        int h2 = (int)(this.d.height /50.);
        
        width  = width - h2; // genisligin eksiltilmesi/artirilmasi plottaki yazilari etkiliyor
        height = height - h1; // ysuksekliginin eksiltilmesi/artirilmasi plottaki yazilari etkiliyor
        
        // Continuing 788x592: xabsmin=197, yabsmin=118, abswidth=512 and absheight=414. These
        // values are stored in p1 so PlotShapesSW and p1 share the same frame.
        p1.xabsmin    = (int)(0.25 * width);  // yatayda baslangic yuzdesi
        p1.yabsmin    = (int)(0.20 * height); // dikeyde baslangic yuzdesi
        p1.abswidth   = (int)(0.65 * width);  // genislik
        p1.absheight  = (int)(0.70 * height); // yukseklik

        // plot cercevesini cizdiriyor
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_OFF);
		g2.setStroke(stroke);
        g2.setPaint(fg);
        g2.drawRect(p1.xabsmin, p1.yabsmin, p1.abswidth, p1.absheight);


        //x & y axis numerlerini yazmak icin plot scaling i buluyor.

		ps = new PlotShapesSW(g2, p1.xabsmin, p1.yabsmin, p1.absheight, p1.abswidth,
									  p1.xmin, p1.xmax, p1.ymin, p1.ymax,
									  p1.xlog, p1.ylog, f1, fontsize, fonttype);

        //x gridler cizdiriyor
        if (p1.xgridon != 0) {
            ps.drawXGrid(p1.xntic);
        }

//y gridler cizdiriyor
        if (p1.ygridon != 0) {
            ps.drawYGrid(p1.yntic);
        }

// degeri daha sonra bulabilmek icin mouse'la tiklanan yeri cizdiriyor
        ps.drawMouseTic(xx, yy, xn);
        
 	    // Each line's color is set from p1.red, green and blue at index i, so those arrays need at
 	    // least nline entries.
 	    for (int i = 0; i < p1.nline; i++) {
             g2.setPaint(new Color(p1.red[i],p1.green[i],p1.blue[i]));
             ps.drawPlotLines(i,p1.plottype,p1.x,p1.y,p1.n,p1.ch);                       
  	    }

 	    // ek etiketleri gosterir
 	    for (int i = 0; i < 5; i++) {
	        if (p1.label_at_xy[i] != "") {
	            ps.drawAdditionalLabel(p1.label_at_xy[i],p1.label_x[i],p1.label_y[i]);
 	        }
 	    }

        // Belirtilen koordinatlara ok ve yanina yazi yaziyorum
		if(p1.skutu1[0] != "")       
        {           
        	// The arrow offsets are one thirtieth of each range. For example, x from 0 to 300
        	// gives dx1 = 10.
        	p1.dx1 = (p1.xmax-p1.xmin)/30.;
            p1.dy1 = (p1.ymax-p1.ymin)/30.;
            ps.drawString(p1.skutu1,p1.plottype,p1.x1,p1.y1,p1.dx1,p1.dy1);            
        }
        // Belirtilen koordinatlara yazi yaziyorum
		if(p1.skutu2[0] != "")       
        {
        	p1.dy2 = (p1.ymax-p1.ymin)/30.;
        	ps.drawString(p1.skutu2,p1.x2,p1.y2,p1.dy2);            
        }
		
		// Switches back to black; otherwise the last line's color would be used for the tics and
		// text.
		g2.setPaint(fg);
        // Tic length is 1/80 of the other axis range. For example, y from 0 to 80 gives x tics of
        // length 1.
        ps.drawXTic(p1.xntic, (p1.ymax-p1.ymin)/80.,0);
        ps.drawYTic(p1.yntic, (p1.xmax-p1.xmin)/80.,0);
        ps.drawXNumbers(p1.xntic);
        ps.drawYNumbers(p1.yntic);
        ps.drawLabel(p1.label);
        ps.drawXLabel(p1.xlabel);
        ps.drawYLabel(p1.ylabel);
		
    }

    /**
     * Called by Swing. super clears the panel before drawShapes redraws everything.
     */
    public void paintComponent(Graphics g1) {
        super.paintComponent(g1);
        Graphics2D g2 = (Graphics2D)g1;

	    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
			     RenderingHints.VALUE_ANTIALIAS_ON);

        drawShapes(g2);
    }
    
    // Belirtilen koordinatlara ok,sekil ve yanina yazi yaziyorum
    public void addStringwithPlotType (String[] textadisi, double x,  double y){
        p1.addStringwithPlotType(textadisi, x, y);
    }

    // Belirtilen koordinatlara yazi yaziyorum
    public void addString (String[] textadisi, double x,  double y) {
        p1.addString(textadisi, x, y);
    }
    
    // Belirtilen koordinatlara yazi yaziyorum
    public void addString(String text,double x1, double y1, int align) {
        p1.addString(text, x1, y1, align);
    }

    public void addData(String xy_dosyasi_adi) {
        p1.addData(xy_dosyasi_adi);
    }

    public void addData(double x[], double y[]) {
        // Uses type 0 and color components 0, 0, 0.
        p1.addData(x, y,0,0,0,0);
    }

    public void addData(double[][] liste) {
        p1.pp2(liste);
    }

    public void addData(double[][] liste, int[] types,int[] r,int[] g, int[] b) {
        p1.pp2(liste, types,r,g,b);
    }

    public void addData(double[][] liste, int[] types) {
        p1.pp2(liste, types);
    }

    public void addData(double x[], double y[], int type) {
        p1.addData(x, y, type,0,0,0);
    }
    
    public void addData(double x[], double y[], int type,int r,int g,int b) {
        p1.addData(x, y, type,r,g,b);
    }
    
    public void replaceData(double x[], double y[], int n_eq, int type, int r,int g,int b) {
        p1.replaceData(x, y, n_eq, type, r,g,b);
    }

    public void replaceData(double x[], double y[], int n_eq, int type) {
        p1.replaceData(x, y, n_eq, type, 0,0,0);
    }

    /**
     * Type and color components are all 0.
     */
    public void replaceData(double x[], double y[], int n_eq) {
        p1.replaceData(x, y, n_eq, 0,0, 0, 0);
    }
    
    public void deleteData(int n) {
        p1.deleteData(n);
    }

    public void deleteallData() {
        p1.deleteallData();
    }

    public void addData(double x[][], double y[][]) {
        p1.addData(x, y);
    }

    public void addData(double x[][], double y[][], int types[]) {
        p1.addData(x, y, types);
    }

    public void addData(double x1[][], double y1[][], int types[],int r[],int g[],int b[]) {
        p1.addData(x1, y1, types,r,g,b );
    }

    public void addFunction(f_x f_plot, double x1, double x2, int n_plot, int type) {
        p1.addFunction(f_plot, x1, x2, n_plot, type);
    }

    public void addFunction(f_x f_plot, double x1, double x2, int n_plot) {
        p1.addFunction(f_plot, x1, x2, n_plot);
    }

    public void addFunction(f_x f_plot, double x1, double x2, int n_plot, int type, int r, int g, int b) {
        p1.addFunction(f_plot, x1, x2, n_plot, type, r, g, b);
    }

    public void addFunction(fi_x f_plot, double x1, double x2, int n_plot, int type) {
        p1.addFunction(f_plot, x1, x2, n_plot, type);
    }

    public void addFunction(fi_x f_plot, double x1, double x2, int n_plot, int defaultType,int[] types) {
        p1.addFunction(f_plot, x1, x2, n_plot, defaultType,types);
    }

    // types: cizim tipi dizisi
    public void addFunction(fi_x f_plot, double x1, double x2, int n_plot, int defaultType,int[] types,int r[],int g[],int b[]) {
        p1.addFunction(f_plot, x1, x2, n_plot, defaultType,types,r,g,b);
    }

    public void setMinMax() {
        p1.setMinMax();
    }

    public void setMinMax(double xmin, double xmax, double ymin,double ymax) {
        p1.setMinMax(xmin, xmax, ymin, ymax);
    }

    public void setPlabel(String s1) {
        p1.setPlabel(s1);
    }

    public void setXlabel(String s1) {
        p1.setXlabel(s1);
    }

    public void setYlabel(String s1) {
        p1.setYlabel(s1);
    }

    public void setXYlabel(String s1, String s2) {
        p1.setXYlabel(s1, s2);
    }

    // girilen grafik tipine gore plot tipi belirler
    public void setPlotType(int types[]) {
        p1.setPlotType(types);
    }

    public void setPlotType(int k, int type) {  // k:line number
        p1.setPlotType(k, type);
    }

    public void setPlotType(int k, char type) {  // k:line number
        p1.setPlotType(k, type);
    }

    public void setXgrid(int gridon) {
        p1.setXgrid(gridon);
    }

    public void setYgrid(int gridon) {
        p1.setYgrid(gridon);
    }

    public void setGrid(int xgridon, int ygridon) {
        p1.setGrid(xgridon, ygridon);
    }

    public void setXtic(int ntic) {
        p1.setXtic(ntic);
    }

    public void setYtic(int ntic) {
        p1.setYtic(ntic);
    }

    public void setXYtic(int xntic, int yntic) {
        p1.setXYtic(xntic, yntic);
    }

    public void setColor(int i, int r, int g, int b) {
        p1.setColor(i, r, g, b);
    }

    public void setXlogScaleOn() {
        p1.setXlogScaleOn();
    }

    public void setYlogScaleOn() {
        p1.setYlogScaleOn();
    }

    public void setXlogScaleOff() {
        p1.setXlogScaleOff();
    }

    public void setYlogScaleOff() {
        p1.setYlogScaleOff();
    }

    public void plot() {
        p1.plot();
    }

    public void dispose() {
        p1.dispose();
    }
}

/*
 * Turns an expression in x into a Java source file declaring an f_x subclass whose func returns
 * that expression, then compiles it with the platform's Java compiler. The expression is pasted in
 * unchanged, so it must be a valid double expression in x; for "x*x-4.0" the body reads double
 * y=x*x-4.0;. The class and file name come from dosyaismi, which defaults to f2D, and the file is
 * written to the working directory.
 */
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

public class functiongenerator
{
    String fonksiyon;
    String dosyaismi;
    String sinif;
    PrintStream fout;
    PrintStream ferr;
    
  public functiongenerator(String dosyaismi,String fonksiyon)
  {
    
    this.fonksiyon=fonksiyon;
    this.dosyaismi=dosyaismi;
    try
    {
      // Only this constructor opens the print.txt and error.txt streams; the others leave fout and
      // ferr null, which finalize checks for.
      fout = new PrintStream(new FileOutputStream("print.txt"));
      ferr = new PrintStream(new FileOutputStream("error.txt"));
    }
    catch(FileNotFoundException e)
    {
      System.err.println("dosya bulunamad\u0131");
      // If print.txt opened but error.txt failed, the stream that did open is closed here.
      if (fout != null) fout.close();
    }
  }
  public functiongenerator(String fonksiyon)
  {
    
    this.fonksiyon=fonksiyon;
    this.dosyaismi="f2D";
    
  }  
  public void addfunction(String fonksiyon)
  {
    this.fonksiyon=fonksiyon;
  }    
   @Override
   public String toString(){
   return(fonksiyon);
   }
   public functiongenerator() {
     this.fonksiyon="x*x-4.0";
     this.dosyaismi="f2D";
    
   }
    // fonksiyonu f_x alt sinifi olarak bir kaynak dosyasina yazar ve derler; yazilamaz ya da
    // derlenemezse null dondurur
    public String createfunction() 
    {
      String dosyadi=dosyaismi+".java";
      
        String javakodu1="";

      try 
       {
        PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(dosyadi)));
        javakodu1+="public class "+dosyaismi+" extends f_x\n";
        javakodu1+=" {\n";
        javakodu1+=" public double func (double x)\n";
        javakodu1+="{ double y="+fonksiyon+";\n";
        javakodu1+=" return y;\n";
        javakodu1+="}\n";
        javakodu1+="}\n";
        sinif=javakodu1;
        out.println(javakodu1);
        out.close();
        
       } 
      catch (IOException e) 
      {
         System.err.println("girdi hatas\u0131.");
         return null;
      } 
      catch (NumberFormatException e) 
      {
      }

     JavaCompiler comp = ToolProvider.getSystemJavaCompiler();
     try {
       // run with null streams uses the standard ones, and a nonzero result means compilation
       // failed.
       if (comp.run(null, null, null, dosyadi) != 0) return null;
     } catch(NullPointerException e) {
       // getSystemJavaCompiler returns null when no compiler is available, which shows up here as
       // the null pointer.
       System.err.println("NULL POINTER");
       return null;
     }
        return (fonksiyon);
    }
    @Override
    protected void finalize() throws Throwable {
        if (fout != null) fout.close();
        if (ferr != null) ferr.close();
        super.finalize();
        
    }

}

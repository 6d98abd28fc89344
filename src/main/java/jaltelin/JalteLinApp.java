package jaltelin;

import java.awt.Window;
import java.net.URL;

import javax.swing.ImageIcon;

import org.jdesktop.application.SingleFrameApplication;

/**
 * The main class of the application.
 */
public class JalteLinApp extends SingleFrameApplication {

    /**
     * Shared by the whole application and created when the class loads.
     */
    public static FileFunctions fileFunctions = new FileFunctions();
    /**
     * Static and null by default; nothing in this class assigns it.
     */
    public static ftdisecurity ftdiSecurity; 
    
    /**
     * At startup create and show the main frame of the application.
     */
    @Override 

    protected final void startup() {

        // Showing the view through the framework applies configureWindow to its frame.
        show(new JalteLinView(this)); 
	  
    }

    /**
     * Sets the application icon on the given window.
     * @param root the window to configure
     */
       
    @Override 
    protected final void configureWindow(Window root) {
        // getResource returns null when the path is missing from the classpath.
        URL imgURL = JalteLinApp.class.getResource(StringHolder.strings.get(43));
        root.setIconImage(new ImageIcon(imgURL).getImage());
    }

    /**
     * Main method launching the application.
     * 
     */
    
    public static final void main(String[] args) {
     
        // Starts the framework, which then calls startup.
        launch(JalteLinApp.class, args);
    }
}

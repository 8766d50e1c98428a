/*
 * Sets up log4j when the servlet starts, using a properties file named by the init parameter
 * log4j.property.file and resolved against the web application's real root path.
 */
package uk.co.cybenex.fulcrum.servlets;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.PropertyConfigurator;

public class ConfigurationServlet extends HttpServlet{

	private static final long serialVersionUID = 100000009L;

	public void init() throws ServletException {
		  
		super.init();
		
		String prefix =  getServletContext().getRealPath("/");
		String log4JFile = getInitParameter("log4j.property.file");
		
		// Without that parameter, this servlet leaves log4j unconfigured.
		if (log4JFile != null) 
		{
			PropertyConfigurator.configure(prefix+log4JFile);
		}
		
	}
	
	/**
	 * GET requests receive an empty response.
	 */
	public void doGet(HttpServletRequest request, HttpServletResponse response)
	{}
	
	public void destroy(){
		super.destroy();
	}
	
}

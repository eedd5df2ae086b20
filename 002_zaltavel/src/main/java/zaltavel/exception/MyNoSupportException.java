package zaltavel.exception;

/**
 * This class represents an exception related to zaltavel library.
 * It is generated if a nodes' interface is a loopback or has a mask like 255.255.255.255 .
 */
public class MyNoSupportException extends Exception
{

	/**
	 * The exception message
	 */
	private String message;


	/**
	 * The text goes to the superclass too, so getMessage() returns it as well as getNoSupportMessage().
	 */
	public MyNoSupportException(String customMessage)
	{
		super(customMessage);
		message = customMessage;
	}
	
  /**
   * Method to retrieve the exception message.
   * It is used by caller to display to the user the cause that has generated the exception. 
   *
   * @return the exception message.
   */
	public String getNoSupportMessage()
	{
		return message;
	}
}

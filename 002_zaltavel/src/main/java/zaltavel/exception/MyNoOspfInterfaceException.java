package zaltavel.exception;

/**
 * This class represents an exception related to zaltavel library.
 * It is generated if a nodes' interface has not a  ospf protocol associated.
 * 
 */
public class MyNoOspfInterfaceException extends Exception
{


	/**
	 * The exception message
	 */
	private String message;


	/**
	 * The text goes to the superclass too, so getMessage() returns it as well as getNoOspfMessage().
	 */
	public MyNoOspfInterfaceException(String customMessage)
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
	public String getNoOspfMessage()
	{
		return message;
	}
}

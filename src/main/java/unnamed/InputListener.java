package unnamed;

/**
 * Allows a class to be notified of input events
 */
public interface InputListener {
   /**
    * Notification of new input
    * 
    * @param input The new input
    */
   void onInput(KeyboardInput input);

   /**
    * Determine if this listener is visible
    * 
    * @return True if this listener is visible
    */
   boolean isVisible();

   /**
    * Signal that the listener is being opened
    */
   void onOpen();

   /**
    * Signal that the listener is being closed
    */
   void onClose();
}

package chat;

/**
 * The chat of the client. Aplicacion only holds a reference to it.
 */
public class chatManager {
}

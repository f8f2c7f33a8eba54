package j2;

/** A command that a Callback receives. */
public class e_2 {
}

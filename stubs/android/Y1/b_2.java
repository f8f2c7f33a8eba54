package Y1;

/** Stand-in for the consent platform's "consent info updated" listener. */
public interface b_2 {
    void a();
}

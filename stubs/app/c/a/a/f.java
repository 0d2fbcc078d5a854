// Part of the rate-prompt library's replacement: the listener told which button was chosen.
package c.a.a;

public interface f {
    void a(int rateButton);
}

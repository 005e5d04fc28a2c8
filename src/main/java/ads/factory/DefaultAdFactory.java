package ads.factory;

public class DefaultAdFactory extends pa.a_2 {

    /**
     * Returns a new instance on every call.
     */
    @Override
    public ta.c_2 b() {
        return new ua.a_2();
    }
}

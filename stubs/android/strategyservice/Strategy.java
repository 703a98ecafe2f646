package android.strategyservice;

import java.util.HashMap;
import java.util.List;

/**
 * Stand-in for the car strategy service's strategy record, which android-all lacks: a strategy
 * document with its setting configs and permissions.
 */
public class Strategy {
    public String strategyData;
    public HashMap<String, String> configs;
    public HashMap<String, List<String>> permissions;
}

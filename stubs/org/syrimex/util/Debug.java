// Stand-in for the vendor ORB's org.syrimex.util.Debug: named loggers handed on to
// java.util.logging through Avalon's Jdk14Logger (the ORB itself is Apache Yoko).
package org.syrimex.util;

import org.apache.avalon.framework.logger.Jdk14Logger;
import org.apache.avalon.framework.logger.Logger;

public final class Debug
{
    private Debug()
    {
    }

    public static Logger getNamedLogger(String name)
    {
        return new Jdk14Logger(java.util.logging.Logger.getLogger(name));
    }
}

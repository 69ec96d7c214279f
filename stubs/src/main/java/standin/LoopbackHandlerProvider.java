/*
 * Part of the stand-in for the web services: every https URL opened in this JVM goes, with its
 * path, to WebServices on loopback at the port of the system property standin.web.port.
 */
package standin;

import java.io.IOException;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.spi.URLStreamHandlerProvider;

public class LoopbackHandlerProvider extends URLStreamHandlerProvider {
    @Override
    public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"https".equals(protocol)) {
            return null;
        }
        return new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                String port = System.getProperty(WebServices.PORT_PROPERTY);
                if (port == null) {
                    throw new ConnectException("the stand-in web services are not running");
                }
                return new URL("http", "127.0.0.1", Integer.parseInt(port), url.getFile()).openConnection();
            }
        };
    }

}

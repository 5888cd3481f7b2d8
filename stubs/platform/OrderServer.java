// Stand-in for the platform's order server, a billing service outside this project.
package platform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

public class OrderServer {
    public static HttpServer start(final int type) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/order", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = (exchange.getRequestURI().getRawQuery().matches("(.*&)?price=0*[1-9]\\d*(&.*)?")
                        ? "{\"status\":1,\"type\":" + type + ",\"data\":\"" + System.nanoTime() + "\"}"
                        : "{\"status\":0,\"msg\":\"金额错误\"}").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}

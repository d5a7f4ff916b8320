// Stand-in for the AR SDK's LVO localization cloud service (LVOCloudClient.AR_CLOUD_ADDR), which can't be had: a
// Thrift server on this machine for Serv.ImageLocalizationSlam over the framed transport and compact protocol
// LVOCloudClient uses. It reads the request's bytes as 3D feature points (little-endian float x, y, z triples) and
// answers the pose they localize to: translation = their centroid, identity rotation, as 7 little-endian floats
// tx, ty, tz, qx, qy, qz, qw (output_len 28). Input that holds no whole point answers output_len 0.
package com.lanlefen.cloudstub;

import com.lanlefen.service.network.thrift.Serv;
import com.lanlefen.service.network.thrift.TInputStream;
import com.lanlefen.service.network.thrift.TOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TException;
import org.apache.thrift.TProcessor;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TMessage;
import org.apache.thrift.protocol.TMessageType;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.server.TServer;
import org.apache.thrift.server.TThreadPoolServer;
import org.apache.thrift.transport.TFastFramedTransport;
import org.apache.thrift.transport.TServerSocket;
import org.apache.thrift.transport.TTransportException;

public final class LocalizationServer {
    private final TServerSocket socket;
    private final TServer server;

    /** Listens on 127.0.0.1:port (0 = any free port). */
    public static LocalizationServer start(int port) {
        try {
            return new LocalizationServer(port);
        } catch (TTransportException e) {
            throw new IllegalStateException(e);
        }
    }

    private LocalizationServer(int port) throws TTransportException {
        socket = new TServerSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        server = new TThreadPoolServer(new TThreadPoolServer.Args(socket)
                .processor(new LocalizationProcessor())
                .transportFactory(new TFastFramedTransport.Factory())
                .protocolFactory(new TCompactProtocol.Factory()));
        Thread serving = new Thread(server::serve, "localization-stub");
        serving.setDaemon(true);
        serving.start();
    }

    public int port() {
        return socket.getServerSocket().getLocalPort();
    }

    /** The value for LVOCloudClient.setUrl: host##port selects its Thrift mode. */
    public String address() {
        return "127.0.0.1##" + port();
    }

    public void stop() {
        server.stop();
        socket.close();
    }

    static TOutputStream localize(TInputStream request) {
        byte[] data = request.getInput_stream();
        int length = data == null ? 0 : Math.min(request.getInput_len(), data.length);
        int points = length / 12;
        TOutputStream answer = new TOutputStream();
        if (points == 0) {
            return answer.setOutput_stream(new byte[0]).setOutput_len(0);
        }
        ByteBuffer in = ByteBuffer.wrap(data, 0, points * 12).order(ByteOrder.LITTLE_ENDIAN);
        float x = 0, y = 0, z = 0;
        for (int i = 0; i < points; i++) {
            x += in.getFloat();
            y += in.getFloat();
            z += in.getFloat();
        }
        ByteBuffer pose = ByteBuffer.allocate(28).order(ByteOrder.LITTLE_ENDIAN);
        pose.putFloat(x / points).putFloat(y / points).putFloat(z / points);
        pose.putFloat(0f).putFloat(0f).putFloat(0f).putFloat(1f);
        System.out.println("[localization stub] " + points + " points -> position (" + x / points + ", " + y / points + ", " + z / points + ")");
        return answer.setOutput_stream(pose.array()).setOutput_len(28);
    }

    /** Serves the one method of Serv the way a generated Serv.Processor would. */
    private static final class LocalizationProcessor implements TProcessor {
        @Override
        public void process(TProtocol in, TProtocol out) throws TException {
            TMessage message = in.readMessageBegin();
            if (!"ImageLocalizationSlam".equals(message.name)) {
                TProtocolUtil.skip(in, TType.STRUCT);
                in.readMessageEnd();
                TApplicationException x = new TApplicationException(TApplicationException.UNKNOWN_METHOD,
                        "Invalid method name: '" + message.name + "'");
                out.writeMessageBegin(new TMessage(message.name, TMessageType.EXCEPTION, message.seqid));
                x.write(out);
                out.writeMessageEnd();
                out.getTransport().flush();
                return;
            }
            Serv.ImageLocalizationSlam_args args = new Serv.ImageLocalizationSlam_args();
            args.read(in);
            in.readMessageEnd();
            Serv.ImageLocalizationSlam_result result = new Serv.ImageLocalizationSlam_result();
            result.setSuccess(localize(args.getInput()));
            out.writeMessageBegin(new TMessage("ImageLocalizationSlam", TMessageType.REPLY, message.seqid));
            result.write(out);
            out.writeMessageEnd();
            out.getTransport().flush();
        }
    }

    /** Runs until killed; port from the system property lanlefen.localizationPort (default 18096). */
    public static void main(String[] args) throws InterruptedException {
        LocalizationServer server = start(Integer.getInteger("lanlefen.localizationPort", 18096));
        System.out.println("LVO localization stand-in at " + server.address() + " (LVOCloudClient.setUrl)");
        Thread.currentThread().join();
    }
}

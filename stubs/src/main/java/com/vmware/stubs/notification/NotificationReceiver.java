/*
 * Stand-in for the notification service that a sync node notifies of data changes
 * (com.vmware.hvc.notification.grpc.Notification, plaintext gRPC on loopback, port notification.port,
 * default 50061): logs each event it receives and keeps them for inspection.
 * Subscribe it with Subscribe.create{contentType = "application/grpc-protobuf-notification-stream",
 * notificationEndpoint = "http://localhost:<port>"}.
 * Start: java -cp <classpath> com.vmware.stubs.notification.NotificationReceiver
 */
package com.vmware.stubs.notification;

import com.google.protobuf.Empty;
import com.vmware.hvc.notification.grpc.NotificationEvent;
import com.vmware.hvc.notification.grpc.NotificationGrpc;
import com.vmware.stubs.Settings;
import io.grpc.Server;
import io.grpc.netty.NettyServerBuilder;
import io.grpc.stub.StreamObserver;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

public class NotificationReceiver extends NotificationGrpc.NotificationImplBase {
    private static final Logger LOG = Logger.getLogger(NotificationReceiver.class.getName());
    private final BlockingQueue<NotificationEvent> events = new LinkedBlockingQueue<>();
    private Server server;

    public static NotificationReceiver start(int port) throws Exception {
        NotificationReceiver receiver = new NotificationReceiver();
        receiver.server = NettyServerBuilder.forAddress(new InetSocketAddress(InetAddress.getLoopbackAddress(), port))
                .addService(receiver).build().start();
        return receiver;
    }

    public static void main(String[] args) throws Exception {
        NotificationReceiver receiver = start(Settings.getInt("notification.port", 50061));
        System.out.println("Notification receiver on http://localhost:" + receiver.getPort());
        Thread.currentThread().join();
    }

    @Override
    public void notify(NotificationEvent event, StreamObserver<Empty> response) {
        LOG.info("Notification " + event.getType() + " for subscription " + event.getSubscriptionId());
        events.add(event);
        response.onNext(Empty.getDefaultInstance());
        response.onCompleted();
    }

    /** The events received so far, oldest first; taking one removes it. */
    public BlockingQueue<NotificationEvent> events() {
        return events;
    }

    public int getPort() {
        return server.getPort();
    }

    public void stop() {
        server.shutdownNow();
    }
}

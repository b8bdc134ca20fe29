/*
 * Exposes the subscription store as a gRPC Subscribe service. Each handler delegates to a
 * SusbscribeDbStore built for one table name, turns its result into a protobuf reply and ends the
 * stream with one onNext followed by onCompleted. Store failures become a StatusRuntimeException
 * sent through onError. Each handler returns right after onError, so the observer never gets both
 * an error and a completion.
 */
package com.vmware.sync.subscribe;

import com.google.protobuf.Empty;
import com.vmware.sync.CreateSpec;
import com.vmware.sync.SubscribeGrpc;
import com.vmware.sync.SubscriberDetails;
import com.vmware.sync.Subscribers;
import com.vmware.sync.SubscriptionInfo;

import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.stub.StreamObserver;

import java.util.ArrayList;
import java.util.List;

public class SubscribableImpl extends SubscribeGrpc.SubscribeImplBase {
    String subscribableTableName;
    SusbscribeDbStore store;

    public static final String VCDB_CONFIG_FILE = "/etc/vmware-vpx/vcdb.properties";

    public SusbscribeDbStore getStore() {
        return this.store;
    }

    /**
     * Handlers read this field on every request, so a store set here serves all later calls.
     */
    public void setStore(SusbscribeDbStore store) {
        this.store = store;
    }

    /**
     * Building the store opens a database connection and creates the table if it is absent.
     * Construction can therefore block through the store's connection retries, and it throws if
     * the database stays unreachable.
     */
    public SubscribableImpl(String subscribableTableName) throws Exception {
        this.subscribableTableName = subscribableTableName;
        this.store = new SusbscribeDbStore(subscribableTableName);
    }

    @Override
    public void create(CreateSpec request, StreamObserver<SubscriptionInfo> responseObserver) {
        String subscriptionId;
        try {
            subscriptionId = store.addSubscription(request);
        } catch (IllegalArgumentException e) {
            // The store throws IllegalArgumentException when a subscription already exists for the
            // request's notification endpoint, and that is reported as ALREADY_EXISTS. Any other
            // failure becomes UNKNOWN.
            responseObserver.onError(new StatusRuntimeException(Status.ALREADY_EXISTS));
            return;
        } catch (Exception e) {
            responseObserver.onError(new StatusRuntimeException(Status.UNKNOWN));
            return;
        }
        // The reply carries only the newly generated subscription id.
        SubscriptionInfo value = SubscriptionInfo.newBuilder().setSubscriptionId(subscriptionId).build();
        responseObserver.onNext(value);
        responseObserver.onCompleted();
    }

    @Override
    public void list(Empty request, StreamObserver<Subscribers> responseObserver) {
        List<SubscriptionInfo> values = new ArrayList<>();
        try {
            List<String> ids = store.listSubscriptions();
            // A null or empty id list still yields a Subscribers reply with no entries rather than
            // an error.
            if (ids != null && ids.size() > 0) {
                for (String id : ids) {
                    SubscriptionInfo value = SubscriptionInfo.newBuilder().setSubscriptionId(id).build();
                    values.add(value);
                }
            }
        } catch (Exception e) {
            responseObserver.onError(new StatusRuntimeException(Status.UNKNOWN));
            return;
        }
        Subscribers res = Subscribers.newBuilder().addAllSubscriptions(values).build();
        responseObserver.onNext(res);
        responseObserver.onCompleted();
    }

    @Override
    public void get(SubscriptionInfo request, StreamObserver<SubscriberDetails> responseObserver) {
        String id = request.getSubscriptionId();
        SubscriberDetails value = null;
        try {
            // Any store exception, including a connection failure after all retries, is reported
            // as UNKNOWN.
            value = store.getSubscriptionDetails(id);
        } catch (Exception e) {
            responseObserver.onError(new StatusRuntimeException(Status.UNKNOWN));
            return;
        }
        responseObserver.onNext(value);
        responseObserver.onCompleted();
    }
}

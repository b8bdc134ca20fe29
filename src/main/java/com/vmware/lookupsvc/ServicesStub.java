/*
 * Client-side proxy that sends the five operations of the com.vmware.lookupsvc.services interface
 * (create, delete, get, update, list) to a remote provider. Each call packs its arguments into a
 * StructValueBuilder typed by the matching ServicesDefinitions input structure. It then passes
 * that builder, the output type and the list of error structures the operation may report to the
 * inherited invokeMethod (blocking) or invokeMethodAsync (callback). ifaceId and converter come
 * from the Stub base and are fixed by the constructor, so every call shares them. Every operation
 * has four overloads: the two without an InvocationConfig forward to their counterparts with a
 * null config.
 */
package com.vmware.lookupsvc;

import com.vmware.vapi.bindings.StubConfigurationBase;
import com.vmware.vapi.bindings.client.AsyncCallback;
import com.vmware.vapi.bindings.client.InvocationConfig;
import com.vmware.vapi.bindings.type.StructType;
import com.vmware.vapi.bindings.type.TypeReference;
import com.vmware.vapi.core.ApiProvider;
import com.vmware.vapi.core.InterfaceIdentifier;
import com.vmware.vapi.core.MethodIdentifier;
import com.vmware.vapi.internal.bindings.StructValueBuilder;
import com.vmware.vapi.internal.bindings.Stub;
import com.vmware.vapi.internal.bindings.TypeConverter;

import java.util.Arrays;
import java.util.List;

/**
 * Each method pairs the interface identifier set in the constructor with a literal operation name,
 * so the names must match those the server side registers.
 */
public class ServicesStub extends Stub implements Services {

    /**
     * Binds the stub to the interface identifier that every MethodIdentifier below is built from.
     */
    public ServicesStub(ApiProvider apiProvider,
                        TypeConverter typeConverter,
                        StubConfigurationBase config) {
        // This string equals the one ServicesSyncApiInterface passes to its skeleton, which is how
        // stub calls reach that provider.
        super(apiProvider, typeConverter, new InterfaceIdentifier("com.vmware.lookupsvc.services"), config);
    }

    public ServicesStub(ApiProvider apiProvider, StubConfigurationBase config) {
        // Passes a null TypeConverter on to the three-argument constructor, so how a missing
        // converter is handled rests with Stub.
        this(apiProvider, null, config);
    }

    public void create(java.lang.String service, ServicesTypes.CreateSpec spec) {
        // The cast is required because a bare null would match both the InvocationConfig and the
        // AsyncCallback overload and fail to compile.
        this.create(service, spec, (InvocationConfig) null);
    }

    /**
     * Blocking create: the call returns only after invokeMethod completes, and any result value is
     * discarded because create yields nothing.
     */
    public void create(java.lang.String service, ServicesTypes.CreateSpec spec, InvocationConfig invocationConfig) {
        // The builder is tied to __createInput, so the field names added next must match fields
        // declared there; converter turns the Java arguments into data values.
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__createInput, converter);
        strBuilder.addStructField("service", service);
        strBuilder.addStructField("spec", spec);
        // The four anonymous TypeReferences read the error definitions only when resolve() runs,
        // not when the list is built.
        invokeMethod(new MethodIdentifier(ifaceId, "create"), strBuilder, ServicesDefinitions.__createInput,
            ServicesDefinitions.__createOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        // create is the only operation here that declares alreadyExists and
                        // invalidArgument; the others list notFound or just error.
                        return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        // The generic error structure closes every error list in this stub,
                        // including list's one-entry list.
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig);
    }

    public void create(java.lang.String service, ServicesTypes.CreateSpec spec, AsyncCallback<Void> asyncCallback) {
        // Same null cast as above, here choosing the four-argument async overload over any other.
        this.create(service, spec, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Non-blocking create: the arguments are packed exactly as in the blocking form, but the
     * outcome reaches asyncCallback as a Void result or an error.
     */
    public void create(java.lang.String service, ServicesTypes.CreateSpec spec, AsyncCallback<Void> asyncCallback,
        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__createInput, converter);
        strBuilder.addStructField("service", service);
        strBuilder.addStructField("spec", spec);
        // The callback goes last, after invocationConfig, and this method returns at once without
        // waiting for the reply.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "create"), strBuilder, ServicesDefinitions.__createInput,
            ServicesDefinitions.__createOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.alreadyExists;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.invalidArgument;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig, asyncCallback);
    }

    public void delete(java.lang.String service) {
        // The cast picks the InvocationConfig overload over delete(String, AsyncCallback<Void>).
        this.delete(service, (InvocationConfig) null);
    }

    /**
     * delete sends a single field, service, and declares notFound, unauthorized and error, in that
     * order.
     */
    public void delete(java.lang.String service, InvocationConfig invocationConfig) {
        // Uses __deleteInput, so the only field expected is "service"; a different field name
        // would not match the definition.
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__deleteInput, converter);
        strBuilder.addStructField("service", service);
        invokeMethod(new MethodIdentifier(ifaceId, "delete"), strBuilder, ServicesDefinitions.__deleteInput,
            ServicesDefinitions.__deleteOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig);
    }

    public void delete(java.lang.String service, AsyncCallback<Void> asyncCallback) {
        // Async forwarding overload; the cast again resolves the null ambiguity.
        this.delete(service, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async delete: identical packing, with the reply delivered through asyncCallback.
     */
    public void delete(java.lang.String service, AsyncCallback<Void> asyncCallback, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__deleteInput, converter);
        strBuilder.addStructField("service", service);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "delete"), strBuilder, ServicesDefinitions.__deleteInput,
            ServicesDefinitions.__deleteOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig, asyncCallback);
    }

    public ServicesTypes.Info get(java.lang.String service) {
        // Returns the Info from the config-taking overload with a null config.
        return this.get(service, (InvocationConfig) null);
    }

    /**
     * Blocking get: invokeMethod returns an Object shaped by __getOutput, which is cast to
     * ServicesTypes.Info.
     */
    public ServicesTypes.Info get(java.lang.String service, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__getInput, converter);
        strBuilder.addStructField("service", service);
        ServicesTypes.Info result_Base = null;
        // The cast assumes __getOutput maps to ServicesTypes.Info; changing either side alone
        // would cause a ClassCastException here.
        result_Base = (ServicesTypes.Info) invokeMethod(new MethodIdentifier(ifaceId, "get"), strBuilder, ServicesDefinitions.__getInput,
            ServicesDefinitions.__getOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig);
        // Returns exactly what invokeMethod produced after the cast, with no further checks.
        return result_Base;
    }

    public void get(java.lang.String service, AsyncCallback<ServicesTypes.Info> asyncCallback) {
        this.get(service, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async get: the Info value arrives through asyncCallback, so this overload returns nothing.
     */
    public void get(java.lang.String service, AsyncCallback<ServicesTypes.Info> asyncCallback,
        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__getInput, converter);
        strBuilder.addStructField("service", service);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "get"), strBuilder, ServicesDefinitions.__getInput,
            ServicesDefinitions.__getOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig, asyncCallback);
    }

    public void update(java.lang.String service, ServicesTypes.UpdateSpec spec) {
        // Forwards with a null config, cast to avoid matching the AsyncCallback overload.
        this.update(service, spec, (InvocationConfig) null);
    }

    /**
     * Blocking update: packs service and spec into __updateInput and declares the same three
     * errors as get and delete.
     */
    public void update(java.lang.String service, ServicesTypes.UpdateSpec spec, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__updateInput, converter);
        strBuilder.addStructField("service", service);
        strBuilder.addStructField("spec", spec);
        invokeMethod(new MethodIdentifier(ifaceId, "update"), strBuilder, ServicesDefinitions.__updateInput,
            ServicesDefinitions.__updateOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig);
    }

    public void update(java.lang.String service, ServicesTypes.UpdateSpec spec, AsyncCallback<Void> asyncCallback) {
        // Async forwarding overload with a null config.
        this.update(service, spec, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async update: same struct as the blocking form, reply passed to asyncCallback.
     */
    public void update(java.lang.String service, ServicesTypes.UpdateSpec spec, AsyncCallback<Void> asyncCallback,
        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__updateInput, converter);
        strBuilder.addStructField("service", service);
        strBuilder.addStructField("spec", spec);
        invokeMethodAsync(new MethodIdentifier(ifaceId, "update"), strBuilder, ServicesDefinitions.__updateInput,
            ServicesDefinitions.__updateOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.notFound;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.unauthorized;
                    }
                },
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig, asyncCallback);
    }

    public List<ServicesTypes.Summary> list(ServicesTypes.FilterSpec filter) {
        // Returns the list from the config-taking overload with a null config.
        return this.list(filter, (InvocationConfig) null);
    }

    /**
     * Blocking list: the only argument is the filter, and the only declared error is the generic
     * one.
     */
    public List<ServicesTypes.Summary> list(ServicesTypes.FilterSpec filter, InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__listInput, converter);
        strBuilder.addStructField("filter", filter);
        List<ServicesTypes.Summary> result_Base = null;
        // The raw List cast is unchecked; element types depend on what __listOutput converts to,
        // so a mismatch would surface only when the elements are read as ServicesTypes.Summary.
        result_Base = (List) invokeMethod(new MethodIdentifier(ifaceId, "list"), strBuilder, ServicesDefinitions.__listInput,
            ServicesDefinitions.__listOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig);
        return result_Base;
    }

    public void list(ServicesTypes.FilterSpec filter, AsyncCallback<List<ServicesTypes.Summary>> asyncCallback) {
        this.list(filter, asyncCallback, (InvocationConfig) null);
    }

    /**
     * Async list: the converted list is handed to asyncCallback instead of being returned.
     */
    public void list(ServicesTypes.FilterSpec filter, AsyncCallback<List<ServicesTypes.Summary>> asyncCallback,
        InvocationConfig invocationConfig) {
        StructValueBuilder strBuilder = new StructValueBuilder(ServicesDefinitions.__listInput, converter);
        strBuilder.addStructField("filter", filter);
        // The error list matches the blocking list call: one generic error entry.
        invokeMethodAsync(new MethodIdentifier(ifaceId, "list"), strBuilder, ServicesDefinitions.__listInput,
            ServicesDefinitions.__listOutput, Arrays.asList(
                new TypeReference<StructType>() {
                    public StructType resolve() {
                        return com.vmware.vapi.std.errors.StructDefinitions.error;
                    }
                }
                 ), invocationConfig, asyncCallback);
    }

}

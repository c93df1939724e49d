/*
 * Process-wide holder of the Dagger object graph, with a required order of calls. inject throws
 * until a graph exists, and a later createGraph replaces the graph for all later injections while
 * objects injected before keep what they got. The field is volatile, so inject, which is not
 * synchronized, sees a graph built on another thread.
 */
package com.ixraro.travelalarm.client.android.common.modules;

import dagger.ObjectGraph;

/**
 * Holds the app's one object graph: TravelAlarmApp builds it at start, and every activity,
 * fragment, service, receiver and provider injects itself from it.
 */
public class DependencyManager {

    private static final DependencyManager INSTANCE = new DependencyManager();

    private volatile ObjectGraph objectGraph;

    public static DependencyManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds the graph from the modules, runs its static injections (DbHelper, DateUtil and
     * LineStopUtils need them before any DAO opens) and replaces any earlier graph.
     */
    public synchronized ObjectGraph createGraph(Object... modules) {
        ObjectGraph graph = ObjectGraph.create(modules);
        graph.injectStatics();
        objectGraph = graph;
        return graph;
    }

    public <T> T inject(T target) {
        ObjectGraph graph = objectGraph;
        if (graph == null) {
            throw new IllegalStateException("DependencyManager.createGraph has not run (TravelAlarmApp.onCreate)");
        }
        // Returns the same target after its fields have been filled.
        return graph.inject(target);
    }
}

/*
 * Checks three small rules of the common library without starting the program. DbInfoManager
 * reports whether database info differs from what was last published. ConnectorStatusManager keeps
 * a version counter over its statuses. The factory picks a credential refresher from a cloud
 * provider string. Each test builds its objects with plain constructors, so no container or
 * settings are involved.
 */
package com.melrinia.transporter.commonlib;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.melrinia.transporter.commonlib.credentialrefresher.ApplianceCredentialRefresher;
import com.melrinia.transporter.commonlib.credentialrefresher.AwsCredentialRefresher;
import com.melrinia.transporter.commonlib.credentialrefresher.CredentialRefresherFactory;
import com.melrinia.transporter.commonlib.data.ConnectorStatusManager;
import com.melrinia.transporter.commonlib.data.DbInfoManager;

import java.util.List;
import java.util.Optional;

import org.junit.jupiter.api.Test;
import org.openapitools.client.model.ConnectorStatus;
import org.openapitools.client.model.ConnectorStatus.StateEnum;
import org.openapitools.client.model.DatabaseInfo;

/**
 * The rules the tasks rest on: when database info counts as changed, when the status version moves,
 * and which credential refresher a cloud.provider gets.
 */
class CommonlibRulesTest {

    /**
     * Wraps a DatabaseInfo that has only its cluster name set in a one-element list, so the tests
     * below tell two lists apart by cluster name alone.
     */
    private static List<DatabaseInfo> info(String cluster) {
        DatabaseInfo info = new DatabaseInfo();
        info.setClusterName(cluster);
        return List.of(info);
    }

    @Test
    void dbInfoIsChangedUntilPublishedAndAgainOnRefreshOrDifference() {
        DbInfoManager manager = new DbInfoManager();
        // Before anything is published, any list counts as changed.
        assertTrue(manager.hasChanged(info("pg")), "nothing published yet");
        manager.published(info("pg"));
        assertFalse(manager.hasChanged(info("pg")));
        // After "pg" is published, the same content is unchanged but "ora" is changed.
        // requestRefresh then makes even the published "pg" count as changed again.
        assertTrue(manager.hasChanged(info("ora")));
        manager.requestRefresh();
        assertTrue(manager.hasChanged(info("pg")));
    }

    @Test
    void statusVersionMovesOnEveryChangeOnly() {
        ConnectorStatusManager manager = new ConnectorStatusManager();
        manager.setStatus("orders", StateEnum.RUNNING, null);
        // Baseline taken after the first status. Of the three calls that follow, adding zero
        // records leaves the version alone, so adding 3 and the FAILED status move it by 2 in
        // total. The count of 3 survives the state change.
        long version = manager.getVersion();
        manager.addRecordsSent("orders", 0);
        manager.addRecordsSent("orders", 3);
        manager.setStatus("orders", StateEnum.FAILED, "broken");
        assertEquals(version + 2, manager.getVersion());
        ConnectorStatus status = manager.getStatuses().get(0);
        assertEquals(List.of(StateEnum.FAILED, "broken", 3L), List.of(status.getState(), status.getMessage(), status.getRecordsSent()));

        version = manager.getVersion();
        // Adding records to a name that was never set, or removing it, leaves the version as it
        // was. Removing "orders" moves the version by one and empties the list.
        manager.addRecordsSent("unknown", 1);
        manager.remove("unknown");
        assertEquals(version, manager.getVersion());
        manager.remove("orders");
        assertEquals(List.of(), manager.getStatuses());
        assertEquals(version + 1, manager.getVersion());
    }

    @Test
    void refresherFollowsTheCloudProvider() {
        // Null constructor arguments are enough here, since the test only checks by assertSame
        // that the factory hands back these very instances.
        AwsCredentialRefresher aws = new AwsCredentialRefresher(null, null);
        ApplianceCredentialRefresher appliance = new ApplianceCredentialRefresher(null, null);
        CredentialRefresherFactory factory = new CredentialRefresherFactory(aws, appliance);
        assertSame(aws, factory.getCredentialRefresher("aws").orElseThrow());
        assertSame(appliance, factory.getCredentialRefresher("appliance").orElseThrow());
        // Provider strings other than "aws" and "appliance", null included, get an empty Optional
        // rather than an exception.
        assertEquals(Optional.empty(), factory.getCredentialRefresher("local"));
        assertEquals(Optional.empty(), factory.getCredentialRefresher(null));
    }
}

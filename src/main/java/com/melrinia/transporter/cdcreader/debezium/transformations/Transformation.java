package com.melrinia.transporter.cdcreader.debezium.transformations;

import org.apache.kafka.connect.source.SourceRecord;
import org.openapitools.client.model.ConnectorConfig;

/**
 * A change applied to each captured record before it is serialized; one that TransformationConfig
 * turns off gives the record back as it is.
 */
public interface Transformation {

    SourceRecord apply(SourceRecord sourceRecord, ConnectorConfig connectorConfig);
}

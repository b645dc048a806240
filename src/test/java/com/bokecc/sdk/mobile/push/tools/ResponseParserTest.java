/*
 * Exercises ResponseParser on hand-built JSON replies. It covers the error codes carried by
 * DWResponseException for empty, pending and failed results, the success spellings of the datas
 * and base info envelopes, and the non-throwing isResultOk check. It also covers the mapping of a
 * live reply to LiveMessage with its RTMP nodes, spare nodes and room defaults, and the parsing of
 * chat messages. The JSON is written with single quotes and swapped to double quotes to keep the
 * strings readable.
 */
package com.bokecc.sdk.mobile.push.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bokecc.sdk.mobile.push.chat.model.ChatPrivate;
import com.bokecc.sdk.mobile.push.entity.LiveMessage;
import com.bokecc.sdk.mobile.push.entity.RtmpNode;
import com.bokecc.sdk.mobile.push.exception.DWResponseException;

import org.json.JSONException;
import org.junit.Test;

public class ResponseParserTest {

    /**
     * One RTMP node written with single quotes. liveMessage converts the quotes itself, but the
     * spare-node test converts NODE on its own because it splices the node in after liveMessage
     * has already converted.
     */
    private static final String NODE = "{'app':'live','host':'h1','desc':'d','publishUrl':'rtmp://h1/live','token':'t','nodeId':'n1'}";

    /**
     * Builds a successful live reply with the given session id and appends extra just before the
     * closing brace, so extra must start with a comma. The second publish node is NODE with an
     * added httpDNSType, so a node that has the field can be compared with one that lacks it.
     */
    private static String liveMessage(String sessionId, String extra) {
        return ("{'result':'OK','name':'room','desc':'','bitrate':800,'openHostMode':0,"
                + "'user':{'name':'u','id':'1','sessionId':'" + sessionId + "'},"
                + "'pusherNode':{'primary':'rtmp://push/live'},"
                + "'live':{'publishUrl':'rtmp://pub','publishUrls':[" + NODE + "," + NODE.replace("}", ",'httpDNSType':'ali'}") + "]}"
                + extra + "}").replace('\'', '"');
    }

    /**
     * Runs parseResponse and returns the code of the DWResponseException it must throw. The return
     * after fail() is never reached, but Java needs a value on every path.
     */
    private static int codeOf(String response) throws JSONException {
        try {
            ResponseParser.parseResponse(response);
            fail("no DWResponseException");
            return 0;
        } catch (DWResponseException e) {
            return e.getCode();
        }
    }

    @Test
    public void parseResponseReportsEmptyAndFailedReplies() throws Exception {
        // An empty reply maps to code 1001, and a result other than OK maps to 1002.
        assertEquals(1001, codeOf(""));
        assertEquals(1002, codeOf("{\"result\":\"PENDING\",\"errorMsg\":\"e\"}"));
        try {
            // When a FAIL reply carries both reason and errorMsg, the exception message is the
            // reason text.
            ResponseParser.parseResponse("{\"result\":\"FAIL\",\"reason\":\"wrong password\",\"errorMsg\":\"e\"}");
            fail();
        } catch (DWResponseException e) {
            assertEquals("wrong password", e.getMessage());
        }
        // On OK, the parsed JSON object itself is returned, so callers can read further fields
        // from it.
        assertEquals("OK", ResponseParser.parseResponse("{\"result\":\"OK\"}").getString("result"));
    }

    @Test
    public void parseDatasReturnsDatasOfAnySuccessSpelling() throws Exception {
        // success given as the string TRUE in capitals still counts as success, and parseDatas
        // returns the inner datas object.
        assertEquals(7, ResponseParser.parseDatas("{\"success\":\"TRUE\",\"datas\":{\"n\":7}}").getInt("n"));
        try {
            // parseBaseInfo with success false throws code 1002 and uses msg as the exception
            // message.
            ResponseParser.parseBaseInfo("{\"success\":false,\"msg\":\"no room\"}");
            fail();
        } catch (DWResponseException e) {
            assertEquals(1002, e.getCode());
            assertEquals("no room", e.getMessage());
        }
    }

    @Test
    public void isResultOkNeverThrows() {
        assertTrue(ResponseParser.isResultOk("{\"result\":\"OK\"}"));
        // Unparsable text, a missing result field and null all give false instead of an exception.
        assertFalse(ResponseParser.isResultOk("not json"));
        assertFalse(ResponseParser.isResultOk("{}"));
        assertFalse(ResponseParser.isResultOk(null));
    }

    @Test
    public void parseLiveMessageReadsPushUrlNodesAndDefaults() throws Exception {
        LiveMessage message = ResponseParser.parseLiveMessage(liveMessage("s1", ""));
        // The push URL comes from pusherNode.primary, not from live.publishUrl.
        assertEquals("rtmp://push/live", message.getPushUrl());
        assertEquals("s1", message.getPublisher().getSessionId());
        // Nodes are indexed by their position in publishUrls, so the second one gets index 1, and
        // nodes from publishUrls are never marked spare.
        RtmpNode second = message.getRtmpNodes().get(1);
        assertEquals(1, second.getIndex());
        assertFalse(second.isSpare());
        assertEquals("ali", second.getHttpDNSType());
        // A node without httpDNSType gets an empty string rather than null.
        assertEquals("", message.getRtmpNodes().get(0).getHttpDNSType());
        // Without sparePublishUrls the spare list is empty, not null.
        assertTrue(message.getSpareNode().isEmpty());
        // Room defaults when the reply omits them: module 1 and manual record mode 0.
        assertEquals(1, message.getRoomInfo().getModule());
        assertEquals(0, message.getRoomInfo().getManuallyRecordMode());

        // Adds module 2 at the top level and a sparePublishUrls array with one node. The only ]}
        // in the reply closes publishUrls and then the live object, so the spare array is inserted
        // inside live.
        String withSpare = liveMessage("s1", ",'module':2").replace("]}", "],'sparePublishUrls':[" + NODE.replace('\'', '"') + "]}");
        message = ResponseParser.parseLiveMessage(withSpare);
        // Nodes read from sparePublishUrls are flagged as spare.
        assertTrue(message.getSpareNode().get(0).isSpare());
        assertEquals(2, message.getRoomInfo().getModule());
    }

    @Test
    public void parseLiveMessageRejectsAnEmptySession() throws Exception {
        try {
            // An empty sessionId in the user object makes parsing fail with code 1003.
            ResponseParser.parseLiveMessage(liveMessage("", ""));
            fail();
        } catch (DWResponseException e) {
            assertEquals(1003, e.getCode());
        }
    }

    @Test
    public void privateMessagesMayLackRoleButPublicOnesMayNot() throws Exception {
        // The private message has no fromuserrole field and still parses, with an empty role.
        ChatPrivate chat = ResponseParser.parsePrivateMsg(
                "{\"fromuserid\":\"a\",\"fromusername\":\"A\",\"touserid\":\"b\",\"msg\":\"hi\",\"time\":\"1\"}");
        assertEquals("", chat.getFrom().getUserRole());
        assertEquals("b", chat.getTo().getUserId());
        assertEquals("hi", chat.getMsg().getMsg());
        // The public message also lacks a role field, but here parsing throws JSONException
        // instead of defaulting.
        try {
            ResponseParser.parsePublicMsg("{\"userid\":\"a\",\"username\":\"A\",\"useravatar\":\"\",\"msg\":\"hi\",\"time\":\"1\"}");
            fail();
        } catch (JSONException expected) {
        }
    }
}

#!/usr/bin/env python3
"""A plain stand-in for the app's payment server, not the real one.

Serves GET /api_check_status.php?order_id=ID on 127.0.0.1 for the orders given on the command line.
Being a billing stand-in it never reports an order paid: a known order is always PENDING.

    python3 stubs/status_server.py PORT ID=AMOUNT [ID=AMOUNT ...]
"""
import json
import sys
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qs, urlparse

ORDERS = {}


class StatusHandler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        if url.path != "/api_check_status.php":
            return self.send_error(404)
        order_id = parse_qs(url.query).get("order_id", [""])[0]
        if not order_id:
            return self.send_error(400, "order_id is missing")
        if order_id not in ORDERS:
            return self.send_error(404, "unknown order")
        body = json.dumps({"status": "PENDING", "amount": ORDERS[order_id]}).encode()
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    port = int(sys.argv[1])
    for arg in sys.argv[2:]:
        order_id, amount = arg.split("=", 1)
        ORDERS[order_id] = float(amount)
    HTTPServer(("127.0.0.1", port), StatusHandler).serve_forever()
